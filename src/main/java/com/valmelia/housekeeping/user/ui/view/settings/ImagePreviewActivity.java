/*
 * Shows a list of images in a swipeable full-screen pager, typed as either Integer or String
 * entries, and can optionally delete them. Callers launch it with goIntent, which packs the list,
 * start index, edit flag and list type into extras and starts it for a result. initView calls
 * getIntentData to unpack these, then builds one PhotoView page per entry loaded through Glide.
 * Deleting removes the current entry from the parallel lists mPhotoList and mViewsList. closePage
 * returns the remaining list only if the size changed. Tapping an image toggles the toolbar, and
 * the title shows position/total.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.photoview.PhotoView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Desc  图片预览
 */

public class ImagePreviewActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_EDIT = "extra_edit"; // 默认可编辑（删除）图片
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list"; // 图片信息（地址或本地磁盘中的图片）的集合
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index"; // 初始展示的图片展示的下标
    public static final String EXTRA_PHOTO_PATH_TYPE = "extra_photo_path_type"; // 图片列表类型，1：整型，2：字符串
    /**
     * 删除图片后剩余的图片列表
     */
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";
    public static final int PHOTO_TYPE_INTEGER = 1;
    public static final int PHOTO_TYPE_STRING = 2;
    /**
     * Static, so it is shared by every instance. It is written both by goIntent on the caller's
     * side and by getIntentData, and closePage reads it to choose which typed extra to write.
     */
    private static int mPhotoPathType;
    View mToolbarContent;
    TextView mTitleText;
    ViewPager mImageViewPager;
    ImageView deleteImage;
    private ViewPagerAdapter mImagePreviewAdapter;
    private int mIndex;
    private boolean scrolling;
    /**
     * Raw list holding Integers or Strings depending on mPhotoPathType. Each element is passed
     * unchanged to Glide's load.
     */
    private ArrayList mPhotoList;
    /**
     * Size when the page opened. closePage compares against it to detect deletions.
     */
    private int mPhotoListSize;
    /**
     * Parallel to mPhotoList: index i in both refers to the same image. That is why a delete
     * removes the same index from each.
     */
    private List<View> mViewsList = new ArrayList<>();
    private ArrayList mSurplusPhotoList = new ArrayList<>();
    private boolean isEdit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.image_preview_activity);
        StatusBarUtils.setStatusBarDarkIcon(this, false);
        initView();
    }

    protected void initView() {
        deleteImage = findViewById(R.id.delete_image);
        mToolbarContent = findViewById(R.id.toolbar_content);
        mTitleText = findViewById(R.id.title_text);
        mImageViewPager = findViewById(R.id.image_view_pager);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.delete_image).setOnClickListener(this);
        // Must run before the loop below, because it fills mPhotoList and the other fields the
        // loop and pager setup read.
        getIntentData();
        for (int i = 0; i < mPhotoList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image_preview_item_view, mImageViewPager, false);
            PhotoView photoView = view.findViewById(R.id.item_image);
            // DiskCacheStrategy.NONE skips Glide's disk cache, so each preview reloads from the
            // source.
            Glide.with(this)
                    .load(mPhotoList.get(i))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any image toggles the toolbar: a visible toolbar is hidden with the
                    // eject animation, a hidden one is shown with the inject animation.
                    if (mToolbarContent.getVisibility() == View.VISIBLE) {
                        mToolbarContent.setVisibility(View.GONE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_eject_anim));
                    } else {
                        mToolbarContent.setVisibility(View.VISIBLE);
                        mToolbarContent.setAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_inject_anim));
                    }
                }
            });
            mViewsList.add(view);
        }
        mImagePreviewAdapter = new ViewPagerAdapter(mViewsList);
        mImageViewPager.setAdapter(mImagePreviewAdapter);
        // The start page is set before the page listener is attached, so this jump does not call
        // changeTitle. The explicit changeTitle at the end of initView sets the first title
        // instead.
        mImageViewPager.setCurrentItem(mIndex);
        mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }
        });
        // The delete button only appears in edit mode. goIntent's short overload passes false, so
        // those previews are read-only.
        if (isEdit) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }
        changeTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                closePage();
                break;
            case R.id.delete_image: {
                // Both lists are trimmed at the same current index before the adapter is told. For
                // example, with 3 images on the second page, index 1 goes from both lists and the
                // title recomputes against a total of 2.
                mPhotoList.remove(mImageViewPager.getCurrentItem());
                mViewsList.remove(mImageViewPager.getCurrentItem());
                mImagePreviewAdapter.notifyDataSetChanged();
                changeTitle();
                // Deleting the last image closes the page at once. Since the size changed, an
                // empty list is returned.
                if (mPhotoList.size() == 0) {
                    closePage();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back goes through closePage so that deletions are reported to the caller.
        if (isEdit) {
            closePage();
        } else {
            // 不能编辑时（删除图片）正常back键
            super.onBackPressed();
        }
    }

    /**
     * 关闭页面，有删除图片操作时候刷新
     */
    private void closePage() {
        // Only a change in count is detected. If nothing was deleted, setResult is never called
        // and the caller gets Android's default RESULT_CANCELED.
        if (mPhotoList.size() != mPhotoListSize) {
            // 判断为删除图片了
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            // The remaining list is written with the same typed putter that matches how the list
            // arrived, along with the type, so the caller knows which getter to use.
            if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
                intent.putIntegerArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
                intent.putStringArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }
            intent.putExtra(EXTRA_PHOTO_PATH_TYPE, mPhotoPathType);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 切换标题
     */
    private void changeTitle() {
        // The position shown is 1-based. For example, the first of 4 images reads "1/4".
        mTitleText.setText(new StringBuilder().append(mImageViewPager.getCurrentItem() + 1).append("/").append(mPhotoList.size()));
    }

    /**
     * 跳转页面
     *
     * @param context   上下文
     * @param photoList 照片集合或路径[可多个]
     * @param index     当前照片索引值
     */
    public static void goIntent(@NonNull Activity context, int photoListType, @NonNull ArrayList photoList, int index) {
        // Read-only preview. A requestCode of -1 makes startActivityForResult deliver no result,
        // so the caller gets nothing back.
        goIntent(context, photoListType, photoList, index, false, -1);
    }

    /**
     * 跳转页面
     *
     * @param context     上下文
     * @param photoList   照片集合或路径[可多个]
     * @param index       当前照片索引值
     * @param isEdit      能否编辑图片
     * @param requestCode 请求码
     */
    public static void goIntent(@NonNull Activity context, int photoListType, @NonNull ArrayList photoList, int index, boolean isEdit, int requestCode) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PHOTO_PATH_TYPE, photoListType);
        // Sets the static type in the caller's process before launch, in addition to the bundle
        // value that getIntentData reads.
        mPhotoPathType = photoListType;
        // A type that is neither 1 nor 2 stores no list. getIntentData then throws at
        // requireNonNull.
        if (photoListType == PHOTO_TYPE_INTEGER) {
            bundle.putIntegerArrayList(EXTRA_PHOTO_LIST, photoList);
        } else if (photoListType == PHOTO_TYPE_STRING) {
            bundle.putStringArrayList(EXTRA_PHOTO_LIST, photoList);
        }
        bundle.putInt(EXTRA_PHOTO_INDEX, index);
        bundle.putBoolean(EXTRA_EDIT, isEdit);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取传递的参数
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        // Defaults to 0 when missing, which matches neither constant, so no list is read.
        int photoListType = bundle.getInt(EXTRA_PHOTO_PATH_TYPE, 0);
        mPhotoPathType = photoListType;
        if (photoListType == PHOTO_TYPE_INTEGER) {
            mPhotoList = bundle.getIntegerArrayList(EXTRA_PHOTO_LIST);
        } else if (photoListType == PHOTO_TYPE_STRING) {
            mPhotoList = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
        }

        // Throws immediately if no list of a known type was supplied, rather than failing later
        // inside the page loop.
        Objects.requireNonNull(mPhotoList);
        mPhotoListSize = mPhotoList.size();
        mIndex = bundle.getInt(EXTRA_PHOTO_INDEX, 0);
        // Defaults to editable when the extra is missing. goIntent always writes it.
        isEdit = bundle.getBoolean(EXTRA_EDIT, true);
    }
}
