/*
 * Lets a logged-in user report a help post identified by an int id passed in the launching intent.
 * On load the presenter fetches report types into a single-choice list. The user picks one, types
 * a description under a live character counter, and attaches up to nine album images once camera
 * and storage permissions are granted. Tapping an image opens a preview whose surviving list
 * replaces the grid's data. Submitting checks the type and text, builds a parameter map and hands
 * it to the presenter, either through an image upload or directly.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.databinding.HelpReportActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpReportTypeAdapter;
import com.valmelia.housekeeping.user.ui.view.help.adapter.PublishImageAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpReportView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpReportPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc: 举报
 */
public class HelpReportActivity extends BaseActivity<HelpReportActivityBinding, HelpReportPresenter> implements IHelpReportView {

    /**
     * Caps the image grid; it is passed to the adapter and also used to work out how many more
     * images the album may return.
     */
    public static final int MAX_CHOOSE = 9;

    private static final String EXTRA_HELP_ID = "extra_help_id";

    private int helpId;

    private HelpReportTypeAdapter reportTypeAdapter;
    private PublishImageAdapter imageAdapter;

    /**
     * The only way shown to supply EXTRA_HELP_ID; launching the activity without it makes
     * getIntentData close it.
     */
    public static void goIntent(Context context, int helpId) {
        Intent intent = new Intent(context, HelpReportActivity.class);
        intent.putExtra(EXTRA_HELP_ID, helpId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // Assigns and tests in one step: a missing extra defaults to 0, which counts as no id, so
        // a real help id must be non-zero.
        if ((helpId = getIntent().getIntExtra(EXTRA_HELP_ID, 0)) == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.feedbackTypeRv.setLayoutManager(new LinearLayoutManager(this));
        reportTypeAdapter = new HelpReportTypeAdapter();
        // Clicking a row marks that row's SystemDict as the checked type; submitHelpReport reads
        // it back through getCheckedDict.
        reportTypeAdapter.setOnItemClickListener((adapter, view, position) -> reportTypeAdapter.setCheckedDict((SystemDict) reportTypeAdapter.getData().get(position)));
        binding.feedbackTypeRv.setAdapter(reportTypeAdapter);
        binding.feedbackTypeRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(12))
                .create());

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter text, e.g. 37 characters shows "37/500"; no length
                // limit is enforced here.
                binding.inputLength.setText(s.length() + "/500");
            }
        });

        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));

        imageAdapter = new PublishImageAdapter(MAX_CHOOSE);
        // Dragging lets the user reorder images, and that order is the list later handed to the
        // upload.
        imageAdapter.getDraggableModule().setDragEnabled(true);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int position) {
                // The cast requires the adapter's backing list to be an ArrayList; the trailing 2
                // lines up with the requestCode checked in onActivityResult.
                ImagePreviewActivity.goIntent(HelpReportActivity.this, 2,
                        (ArrayList<String>) imageAdapter.getData(), position, true, 2);
            }

            @Override
            public void onImageDeleteClick(int position) {
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(10), false));

        binding.submit.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                submitHelpReport();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("举报")
                .builder();
    }

    @Override
    protected HelpReportPresenter getPresenter() {
        return new HelpReportPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectReportType();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets the @AfterPermissionGranted annotation re-run
        // openAlbum once the user grants access.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // 预览编辑后剩余的图片
            ArrayList<String> result = data.getStringArrayListExtra("extra_surplus_photo_index");
            // The preview returns the full remaining list, so the grid is cleared and refilled
            // rather than merged; only a non-empty result is added back.
            imageAdapter.getData().clear();
            if (ListUtils.isListNotEmpty(result)) {
                imageAdapter.addData(result);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetReportTypeSuccess(List<SystemDict> systemDictVoList) {
        // Replaces rather than appends, so a repeated load shows no duplicate types; only a
        // non-empty list is added.
        reportTypeAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(systemDictVoList)) {
            reportTypeAdapter.addData(systemDictVoList);
        }
        reportTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseImageSuccess(List<String> result) {
        // Appends to the existing images; openAlbum asks for only the remaining slots, keeping the
        // total within MAX_CHOOSE.
        imageAdapter.addData(result);
        imageAdapter.notifyDataSetChanged();
    }

//*****************************************选择图片*******************************************************************************

    private final int REQUEST_CODE_ALBUM_PERMS = 1;
    /**
     * Holds the same value as the literal 2 tested in onActivityResult.
     */
    private final int REQUEST_CODE_IMAGE_EDIT = 2;

    /**
     * All three are checked together by hasPermissions, so the album opens only when every one is
     * granted.
     */
    private static final String[] imagePerms = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @AfterPermissionGranted(REQUEST_CODE_ALBUM_PERMS)
    private void openAlbum() {
        // Without permission it asks and returns, and EasyPermissions calls this method again
        // through the annotation after a grant. With permission and, e.g., 3 images already
        // chosen, the album may return 9 - 3 = 6 more.
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", REQUEST_CODE_ALBUM_PERMS, imagePerms);
        } else {
            mPresenter.openAlbum(MAX_CHOOSE - imageAdapter.getData().size());
        }
    }

    /**
     * 提交举报
     */
    private void submitHelpReport() {
        if (reportTypeAdapter.getCheckedDict() == null) {
            showToast("请选择举报类型");
            return;
        }
        // The check runs on untrimmed text, while the trimmed text is what is sent as warnContent.
        if (StringUtils.isNoChars(binding.content.getText().toString())) {
            showToast("请输入您的举报描述");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", helpId);
        params.put("warnContent", binding.content.getText().toString().trim());
        // The type is sent by its dictionary name, not by any id.
        params.put("warnType", reportTypeAdapter.getCheckedDict().getName());
        // With images attached, the presenter receives the same params together with the local
        // image list for upload; otherwise the map is submitted as is.
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.uploadImages(params, imageAdapter.getData());
        } else {
            mPresenter.submitHelpReport(params);
        }
    }
}
