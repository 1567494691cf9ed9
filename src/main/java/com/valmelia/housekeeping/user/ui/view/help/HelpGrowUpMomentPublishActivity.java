/*
 * Lets a logged-in user compose a growth moment from text content, up to MAX_CHOOSE images picked
 * through the presenter, and one linked help project held in help. The project comes either from
 * the launching intent or from the link picker started for a result, and setHelpUI redraws the
 * project row every time help changes. Publishing checks the content and then the project. It then
 * either gives the presenter the parameter map together with the image list, or publishes the map
 * directly when no image was chosen.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.databinding.HelpGrowUpMomentPublishActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.PublishImageAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpGrowUpMomentPublishView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpGrowUpMomentPublishPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HelpGrowUpMomentPublishActivity extends BaseActivity<HelpGrowUpMomentPublishActivityBinding, HelpGrowUpMomentPublishPresenter> implements IHelpGrowUpMomentPublishView {

    private static final String EXTRA_HELP = "extra_help";
    public static final int MAX_CHOOSE = 9;

    private final int REQUEST_CODE_ALBUM_PERMS = 1;

    private final int REQUEST_CODE_HELP_LINK = 2;

    /**
     * Album access is attempted only when all three permissions are held; openAlbum checks and
     * requests this same array.
     */
    private final String[] imagePerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PublishImageAdapter imageAdapter;

    /**
     * The help argument may be null, in which case the screen opens with no linked project and
     * with the prompt row shown.
     */
    public static void goIntent(Context context, HelpVo help) {
        Intent intent = new Intent(context, HelpGrowUpMomentPublishActivity.class);
        intent.putExtra(EXTRA_HELP, help);
        context.startActivity(intent);
    }

    private HelpVo help;

    @Override
    protected boolean getIntentData() {
        // Guests are sent to login and this screen is closed; returning false here skips the base
        // class handling, and the help extra is never read.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        help = (HelpVo) getIntent().getSerializableExtra(EXTRA_HELP);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The grid has four columns with 10dp spacing, and the adapter receives MAX_CHOOSE. Drag
        // is enabled, so the order the user arranges is the order getData later passes to the
        // upload.
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new PublishImageAdapter(MAX_CHOOSE);
        imageAdapter.getDraggableModule().setDragEnabled(true);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageDeleteClick(int position) {
                imageAdapter.removeAt(position);
            }

            // Tapping an existing image deliberately does nothing.
            @Override
            public void onImageClick(int position) {
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(10), false));
        binding.back.setOnClickListener(onClick);
        binding.publish.setOnClickListener(onClick);
        binding.chooseLinkHelp.setOnClickListener(onClick);
        binding.clear.setOnClickListener(onClick);

        setHelpUI();
    }

    @Override
    protected HelpGrowUpMomentPublishPresenter getPresenter() {
        return new HelpGrowUpMomentPublishPresenter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call openAlbum again through
        // @AfterPermissionGranted once the user grants the request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data replaces help; a cancelled pick keeps the
        // current project.
        if (requestCode == REQUEST_CODE_HELP_LINK && resultCode == RESULT_OK && null != data) {
            help = (HelpVo) data.getSerializableExtra(EXTRA_HELP);
            setHelpUI();
        }
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.back: {
                    finish();
                    break;
                }
                case R.id.chooseLinkHelp: {
                    // Started for a result, so that onActivityResult can read the chosen project
                    // under EXTRA_HELP.
                    startActivity(HelpGrowUpMomentLinkActivity.class,REQUEST_CODE_HELP_LINK);
                    break;
                }
                case R.id.publish: {
                    checkParams();
                    break;
                }
                case R.id.clear: {
                    // Unlinks the project; publishing is then refused until another one is chosen.
                    help = null;
                    setHelpUI();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onChooseImageSuccess(List<String> uriList) {
        // New picks are appended after the images already shown, and openAlbum asked for no more
        // than the remaining slots.
        imageAdapter.addData(uriList);
        imageAdapter.notifyDataSetChanged();
    }

    @AfterPermissionGranted(REQUEST_CODE_ALBUM_PERMS)
    private void openAlbum() {
        if (!EasyPermissions.hasPermissions(this, imagePerms)) {
            EasyPermissions.requestPermissions(this, "选择图片需要相机和储存权限", REQUEST_CODE_ALBUM_PERMS, imagePerms);
            return;
        }

        //选择相册的最多数量
        mPresenter.openAlbum(MAX_CHOOSE - imageAdapter.getData().size());
    }

    private void checkParams() {
        // Content is checked before the project, so only the first missing field is reported; the
        // content is stored trimmed.
        if (StringUtils.isNoChars(binding.content.getText().toString())) {
            showToast("请输入动态内容");
            return;
        }

        if (help == null) {
            showToast("请关联求助项目");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("content", binding.content.getText().toString().trim());
        params.put("projectId", help.getId());
        // With images, the presenter receives both the map and the list to handle the upload;
        // without images, the map is published as it is.
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.uploadImages(params, imageAdapter.getData());
        } else {
            mPresenter.publishHelpGrowUpMoment(params);
        }
    }

    private void setHelpUI() {
        if (help != null) {
            binding.helpTitle.setText(help.getTitle());
            // The clear control shows a clear icon while a project is linked and an arrow
            // otherwise. The hint text is hidden whenever a title is shown.
            binding.clear.setImageResource(R.mipmap.ic_login_input_clear);
            binding.helpDesc.setVisibility(View.GONE);
        } else {
            binding.helpTitle.setText(null);
            binding.clear.setImageResource(R.mipmap.ic_search_result_to_right);
            binding.helpDesc.setVisibility(View.VISIBLE);
        }
    }
}
