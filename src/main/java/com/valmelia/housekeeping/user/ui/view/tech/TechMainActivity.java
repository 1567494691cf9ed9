/*
 * Shows a technician's profile page. It reads the technician id from the launching intent and asks
 * the presenter for the detail. When onGetTechDetailSuccess returns, it fills the header, license
 * buttons, follow state and latest review, then starts the paged service list through
 * selectTechService. Service results come back through onGetServiceDataSuccess, and the adapter's
 * load-more listener pulls further pages. The techDetail field is shared by the click handler, the
 * share and license dialogs and the follow callback, so detail actions return early until the
 * detail has arrived. Scrolling fades in the toolbar, and the share dialog can send a link to
 * WeChat or save a rendered card to storage.
 */
package com.valmelia.housekeeping.user.ui.view.tech;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.bean.TechDetail;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.TechMainActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.search.adapter.SearchResultAdapter;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.CommentImageAdapter;
import com.valmelia.housekeeping.user.ui.view.tech.iview.ITechMainView;
import com.valmelia.housekeeping.user.ui.view.tech.presenter.TechMainPresenter;
import com.valmelia.housekeeping.user.ui.widget.WaterMarkBg;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.zxing.util.CodeUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 技师主页
 */
public class TechMainActivity extends BaseActivity<TechMainActivityBinding, TechMainPresenter> implements ITechMainView {

    /**
     * Intent extra key carrying the technician id; goIntent writes it and getIntentData reads it.
     */
    private static final String EXTRA_TECH_ID = "extra_tech_id";

    /**
     * Id of the technician shown; a value of 0 means it was missing, and the screen closes.
     */
    private long techId;

    /**
     * Pixel height of the toolbar plus the status bar, measured once in initView.
     */
    private float toolbarHeight;
    /**
     * Scroll distance over which the toolbar fades from transparent to opaque: the screen width
     * minus toolbarHeight.
     */
    private float maxScrollHeight;

    private List<String> skillTagList;
    private TagAdapter skillTagAdapter;
    private CommentImageAdapter commentImageAdapter;
    private SearchResultAdapter mServiceAdapter;
    /**
     * Null until onGetTechDetailSuccess stores the loaded detail; click handlers, dialogs and
     * share all read it.
     */
    private TechDetail techDetail;
    /**
     * Page number of the next service request; it starts at 1 and is increased before each
     * load-more request.
     */
    private int page = 1;
    /**
     * Requested page size; a reply shorter than this marks the service list as fully loaded.
     */
    private final int pageSize = 20;
    /**
     * Footer shown when the service list is empty; it is kept so it can be removed before the next
     * reply is handled.
     */
    private View emptyView;

    /**
     * Kept as fields so each dialog's own button listeners can dismiss it.
     */
    private ApplicationDialog mLicenseDialog;
    private ApplicationDialog mTechShareDialog;

    /**
     * Request code passed to EasyPermissions when asking for storage access to save the share
     * card.
     */
    private static final int REQUEST_CODE_PERMISSION_SAVE_IMAGE = 11;

    /**
     * Starts this screen for one technician; techId must be non-zero, or getIntentData closes the
     * screen.
     */
    public static void goIntent(Context context, long techId) {
        Intent intent = new Intent(context, TechMainActivity.class);
        intent.putExtra(EXTRA_TECH_ID, techId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // 0 is the default returned when the extra is absent, so it doubles as the missing-id
        // marker.
        techId = getIntent().getLongExtra(EXTRA_TECH_ID, 0);
        if (techId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Toolbar height is 50 dp converted to pixels, plus the status bar height.
        toolbarHeight = DisplayUtils.dp2px(50) + DisplayUtils.getNotificationHeight();
        // Tying the fade distance to the screen width means, for example, that a 1080-pixel-wide
        // screen with a 200-pixel toolbar fades over 880 pixels of scrolling.
        maxScrollHeight = DisplayUtils.getDisplayMetrics(this).widthPixels - toolbarHeight;

        // Each button gets its own ViewOnClickListener instance, and onSingleClick dispatches on
        // the view id.
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.share.setOnClickListener(new ViewOnClickListener());
        binding.showMoreComment.setOnClickListener(new ViewOnClickListener());
        binding.healthyLicense.setOnClickListener(new ViewOnClickListener());
        binding.jobLicense.setOnClickListener(new ViewOnClickListener());
        binding.follow.setOnClickListener(new ViewOnClickListener());

        skillTagList = new ArrayList<>();
        // Tags are drawn from skillTagList, which onGetTechDetailSuccess fills from the review's
        // comma-separated tags before notifying this adapter.
        skillTagAdapter = new TagAdapter<String>(skillTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(TechMainActivity.this).inflate(R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
                tv.setText(item);
                return tv;
            }
        };
        binding.skillTagFl.setAdapter(skillTagAdapter);

        // Review images are laid out in three columns; services below use two.
        binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        commentImageAdapter = new CommentImageAdapter();
        binding.commentImageRv.setAdapter(commentImageAdapter);

        binding.techServiceRv.setLayoutManager(new GridLayoutManager(this, 2));
        mServiceAdapter = new SearchResultAdapter();
        // Load-more bumps page before fetching, so after the initial page 1 the first
        // scroll-triggered request asks for page 2.
        mServiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                selectTechService();
            }
        });
        mServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The service id is passed to the detail screen as a string.
                ServiceDetailActivity.goIntent(TechMainActivity.this, String.valueOf(mServiceAdapter.getData().get(position).getId()));
            }
        });
        binding.techServiceRv.setAdapter(mServiceAdapter);

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The int scrollY divided by the float distance gives a float ratio, capped at 1.
                // With an 880-pixel distance, scrollY 440 gives alpha 0.5 for the status bar view,
                // toolbar background and title, and anything past 880 keeps them opaque.
                float f = scrollY / maxScrollHeight;
                if (f > 1) {
                    f = 1f;
                }
                binding.statusBarView.setAlpha(f);
                binding.toolbarBack.setAlpha(f);
                binding.title.setAlpha(f);
            }
        });
    }

    @Override
    protected void initTitle() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // This is the same status bar view whose alpha the scroll listener changes.
        ImmersionBar.setStatusBarView(TechMainActivity.this, binding.statusBarView);
        immersionBar.init();
    }

    @Override
    protected TechMainPresenter getPresenter() {
        return new TechMainPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the detail is requested here; the service list starts once the detail arrives.
        mPresenter.selectTechDetail(techId);
    }

    @Override
    public void onGetTechDetailSuccess(TechDetail techDetail) {
        // A null detail is treated as a failure and closes the screen.
        if (techDetail == null) {
            showToast("获取技师详情成功回调");
            finish();
            return;
        }
        this.techDetail = techDetail;

        Glide.with(this)
                .load(techDetail.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.serviceImage);

        // Only an audit status of 1 shows the real-name badge.
        if (techDetail.getAuditStatus() == 1) {
            binding.isRealName.setVisibility(View.VISIBLE);
        } else {
            binding.isRealName.setVisibility(View.GONE);
        }

        // Each license button appears only when there is an image URL for the license dialog to
        // load.
        if (!TextUtils.isEmpty(techDetail.getHealthImage())) {
            binding.healthyLicense.setVisibility(View.VISIBLE);
        } else {
            binding.healthyLicense.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(techDetail.getJobImage())) {
            binding.jobLicense.setVisibility(View.VISIBLE);
        } else {
            binding.jobLicense.setVisibility(View.GONE);
        }

        binding.name.setText(techDetail.getUserName());
        binding.shopName.setText(techDetail.getShopName());
        // Distances of 1000 or more are divided by 1000 and shown with km; smaller values stay in
        // metres, so 850 shows as 850m.
        if (techDetail.getDistance() >= 1000) {
            binding.distance.setText(techDetail.getDistance() / 1000 + "km");
        } else {
            binding.distance.setText(techDetail.getDistance() + "m");
        }

        // A follow value of 1 means followed; onCollectSuccess applies the same mapping to the
        // button text.
        if (techDetail.getFollow() == 1) {
            binding.follow.setText("已关注");
        } else {
            binding.follow.setText("关注");
        }

        binding.desc.setText(techDetail.getDescription());
        if (techDetail.getServiceComment() != null) {
            binding.commentView.setVisibility(View.VISIBLE);
            ServiceComment serviceComment = techDetail.getServiceComment();
            Glide.with(this)
                    .load(serviceComment.getAvatar())
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into(binding.avatar);
            binding.displayName.setText(serviceComment.getDisplayName());
            // Reformats the review date from the DateUtils.dateSdf pattern into mmddhhmmSdf; if
            // parsing fails, the raw string is shown before the service name instead.
            try {
                binding.timeAndService.setText(DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(serviceComment.getCreateDate())) + "/" + serviceComment.getServiceName());
            } catch (ParseException e) {
                binding.timeAndService.setText(serviceComment.getCreateDate() + "/" + serviceComment.getServiceName());
            }
            binding.commentRatingBar.setRating(serviceComment.getScore());

            // Tags arrive as one comma-separated string; an empty or null string adds no tags.
            if (!TextUtils.isEmpty(serviceComment.getTags())) {
                skillTagList.addAll(StringUtils.split(serviceComment.getTags(), ","));
            }
            skillTagAdapter.notifyDataChanged();
            binding.commentContent.setText(serviceComment.getContent());
            // Images are cleared first, so only this review's comma-separated URLs remain.
            commentImageAdapter.getData().clear();
            if (!TextUtils.isEmpty(serviceComment.getImageUrl())) {
                commentImageAdapter.addData(Arrays.asList(serviceComment.getImageUrl().split(",")));
            }
            commentImageAdapter.notifyDataSetChanged();

            // getPercent serves as the review count and getFavorablePercent as the good-review
            // count, so 30 good out of 40 gives 30*100/40 = 75%. A zero count skips the division
            // and shows a fixed zero-review line.
            if (techDetail.getPercent() != 0) {
                binding.commentStatistics.setText("评价" + techDetail.getPercent() + "条  好评" + (techDetail.getFavorablePercent() * 100 / techDetail.getPercent()) + "%");
            } else {
                binding.commentStatistics.setText("评价0条  好评100%");
            }
        } else {
            binding.commentView.setVisibility(View.GONE);
        }
        // The first service page is requested with page still at 1.
        selectTechService();
    }

    @Override
    public void onGetServiceDataSuccess(List<MService> sList) {
        // A null list counts as zero items, which also ends load-more.
        int dataSize = 0;
        if (sList != null) {
            dataSize = sList.size();
            mServiceAdapter.addData(sList);
        }
        mServiceAdapter.notifyDataSetChanged();

        // For pages of 20 then 7, the first keeps load-more enabled; the second, under pageSize,
        // ends it.
        if (dataSize < pageSize) {
            mServiceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mServiceAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old empty footer is removed before deciding again, so this method leaves at most one
        // attached.
        if (emptyView != null) {
            mServiceAdapter.removeFooterView(emptyView);
        }
        // Checks all accumulated data rather than this page, so an empty later page does not show
        // the empty view.
        if (mServiceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, null);
            mServiceAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Shared handler for the header buttons; as a ViewSingleClickListener subclass, its taps
     * arrive through onSingleClick.
     */
    private class ViewOnClickListener extends ViewSingleClickListener{
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.follow:
                    // Following needs a logged-in user; otherwise the screen opens login and
                    // stops.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // These actions need techDetail, which stays null until the detail request
                    // succeeds, so taps before that do nothing.
                    if (techDetail == null) {
                        return;
                    }
                    mPresenter.collectTech(techDetail);

                    break;
                case R.id.healthyLicense:
                    if (techDetail == null) {
                        return;
                    }
                    buildDisplayTechLicenseDialog("健康证", techDetail.getHealthImage());
                    break;
                case R.id.jobLicense:
                    if (techDetail == null) {
                        return;
                    }
                    buildDisplayTechLicenseDialog("从业资格证", techDetail.getJobImage());
                    break;
                case R.id.share:
                    if (techDetail == null) {
                        return;
                    }
                    buildTechShareDialog();
                    break;
                case R.id.showMoreComment:
                    // Opens the full comment list with type 2 and the technician id as a string.
                    MerchantCommentActivity.goIntent(TechMainActivity.this, 2, String.valueOf(techId));
                    break;
            }
        }
    }

    @Override
    public void onCollectSuccess(int collectStatus) {
        // Posts a string event on the default EventBus before updating the local state.
        EventBus.getDefault().post("event_refresh_follow_tech");
        // Keeps techDetail's follow value in step with the button text set below.
        techDetail.setFollow(collectStatus);
        if (collectStatus == 1) {
            binding.follow.setText("已关注");
        } else {
            binding.follow.setText("关注");
        }
    }

    /**
     * Builds the paged query from techId, the current page and pageSize; the reply arrives in
     * onGetServiceDataSuccess.
     */
    private void selectTechService() {
        Map<String, String> params = new HashMap<>();
        params.put("workUserId", String.valueOf(techId));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectTechService(params);
    }

    /**
     * 生成分享Dialog
     */
    private void buildTechShareDialog() {
        // 技师主页分享链接, 同时作为二维码内容
        String content = "https://shop.app.example/#/pages/service/jishi?t=3&id=" + techId;

        // Builds a full-screen share card from techDetail, which must be non-null; the share click
        // checks this before calling.
        View shareView = LayoutInflater.from(this).inflate(R.layout.tech_main_share_dialog_view, null);
        ImageView serviceImage = shareView.findViewById(R.id.serviceImage);
        TextView username = shareView.findViewById(R.id.username);
        TextView job = shareView.findViewById(R.id.job);
        TextView shopName = shareView.findViewById(R.id.shopName);
        TextView desc = shareView.findViewById(R.id.desc);
        ImageView qrcode = shareView.findViewById(R.id.qrcode);
        LinearLayout parentContentV = shareView.findViewById(R.id.parent_content);

        Glide.with(this).load(techDetail.getAvatar()).placeholder(R.drawable.image_placeholder).into(serviceImage);
        username.setText(techDetail.getUserName());
        job.setText(techDetail.getSkillTags());
        // A shop id of 0 shows the self-merchant string resource instead of a shop name.
        if (techDetail.getShopId() == 0) {
            shopName.setText(R.string.self_merchant);
        } else {
            shopName.setText(techDetail.getShopName());
        }
        desc.setText(techDetail.getDescription());

        // The QR code encodes the same content string that the share buttons send, drawn with the
        // launcher icon as its logo.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // 生成二维码
        qrcode.setImageBitmap(CodeUtils.createQRCode(content, 600, logoBitmap, 0.2F, Color.BLACK));

        // The close button and the outer container both dismiss the dialog.
        shareView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTechShareDialog.dismiss();
            }
        });

        shareView.findViewById(R.id.parent_content_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTechShareDialog.dismiss();
            }
        });
        // The empty listener makes the card consume taps, so they do not reach the outer view's
        // dismiss listener.
        parentContentV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截
            }
        });
        // The friend button uses destination type 0 and the circle button uses 1; share loads the
        // avatar asynchronously after the dialog has closed.
        shareView.findViewById(R.id.shareToFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTechShareDialog.dismiss();
                share(0, content);
            }
        });
        shareView.findViewById(R.id.shareToCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTechShareDialog.dismiss();
                share(1, content);
            }
        });

        shareView.findViewById(R.id.savePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 包含了SD卡读取权限
                if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Without both storage permissions, this only requests them and returns,
                    // leaving the dialog open; nothing here retries, so the user must tap again.
                    EasyPermissions.requestPermissions(TechMainActivity.this, "保存图片需要储存权限", REQUEST_CODE_PERMISSION_SAVE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                mTechShareDialog.dismiss();

                // The drawing cache renders the card view into a bitmap that saveBitmap2Sdcard
                // writes out.
                parentContentV.setDrawingCacheEnabled(true);
                parentContentV.buildDrawingCache();
                String filePath = FileUtils.saveBitmap2Sdcard(parentContentV.getDrawingCache(), Constant.FILE_APPLICATION);
                // A null path from saveBitmap2Sdcard means the write failed.
                if (filePath == null) {
                    showToast("保存失败");
                    return;
                }
                File savePicFile = new File(filePath);
                parentContentV.destroyDrawingCache();

                showToast("保存成功");
                // Scanning registers the saved file with the media store as a JPEG, so gallery
                // apps can list it.
                MediaScannerConnection.scanFile(TechMainActivity.this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
            }
        });

        // The field is assigned after the listeners are set up; they read mTechShareDialog only
        // when clicked, by which time it holds this dialog.
        mTechShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(shareView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Shows a license image under a watermark overlay, with license as the dialog title and
     * imageUrl as the image loaded by Glide.
     */
    private void buildDisplayTechLicenseDialog(String license, String imageUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.tech_license_dialog_view, null);
        ImageView licenseImageView = view.findViewById(R.id.licenseImage);
        ImageView watermarkView = view.findViewById(R.id.watermark);
        List<String> warnings = new ArrayList<>();
        warnings.add("示例平台专用");
        // The watermark drawable, built from the single warning line, becomes the overlay view's
        // background.
        WaterMarkBg bg = new WaterMarkBg(this, warnings, -30, 14);
        watermarkView.setBackground(bg);
        TextView title = view.findViewById(R.id.title);
        Glide.with(this).load(imageUrl).into(licenseImageView);

        title.setText(license);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLicenseDialog.dismiss();
            }
        });

        // Stored in a field so the close listener above can dismiss it.
        mLicenseDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Loads the avatar as a bitmap, shrinks it with FileUtils.bitmapCompress, then shares url to
     * WeChat with the technician's name and description; shareDestType comes straight from the
     * pressed button.
     */
    private void share(int shareDestType, String url) {
        Glide.with(this).asBitmap().load(techDetail.getAvatar()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap thumb = FileUtils.bitmapCompress(resource, 32);
                ShareUtils.shareWebpage2Wechat(shareDestType, url, techDetail.getUserName(), techDetail.getDescription(), thumb);
            }

            // On failure, onResourceReady is called directly with a null transition, so both paths
            // share the same compress-and-share step.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No picture to be had: share with the app's icon
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
