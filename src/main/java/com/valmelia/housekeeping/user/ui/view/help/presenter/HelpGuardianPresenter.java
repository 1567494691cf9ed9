/*
 * Lets the guardian screen pick one image and upload it straight away. openAlbum opens the picker
 * in single-select mode, works out the file path of the first chosen item, and passes it to
 * uploadImage. uploadImage shows the loading dialog, uploads the file through FileModel, and hands
 * the returned URL to the activity. Nothing is stored between the two steps; the path travels only
 * through the call.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpGuardianActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;

public class HelpGuardianPresenter {

    private final HelpGuardianActivity mView;

    private final FileModel fileModel;

    public HelpGuardianPresenter(HelpGuardianActivity view) {
        this.mView = view;
        this.fileModel = new FileModel();
    }

    public void openAlbum() {
        // selectionMode 1 allows a single image. Because isReturnEmpty(true) allows an empty
        // confirmation, onResult checks for that case.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)
                .selectionMode(1)
                .isPreviewImage(true) // 是否可预览
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .imageFormat(".png")
                .isCompress(true) // 是否压缩
                .isEnableCrop(false) // 是否裁剪
                .synOrAsy(false) //同步true或异步false 压缩
                .cutOutQuality(100) // 裁剪输出质量
                .minimumCompressSize(100) // 小于多少kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path;
                        // A null or empty result does nothing: no upload and no view callback.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            // This uses the same path rule as the publish picker: cut and not
                            // compressed gives the crop path, any compressed item gives the
                            // compress path, and otherwise the original path is used.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getPath();
                            }
                            uploadImage(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The dialog opened here is closed only in finish, whatever code returns.
     */
    private void uploadImage(String fileUrl) {
        mView.showDialog();
        fileModel.uploadFile(fileUrl, new JsonCallback<BaseData<FileUpload>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<FileUpload> baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // On 10200 the URL is read from the FileUpload payload and handed to the
                        // activity.
                        mView.onImageUploadSuccess(baseData.getData().getUrl());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows fixed text, and the server's message is not used.
                        mView.showToast("图片上传失败");
                        break;
                }
            }
        });
    }
}
