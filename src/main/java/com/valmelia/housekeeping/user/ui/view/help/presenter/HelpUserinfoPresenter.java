/*
 * Lets the user pick one image, crops it to a fixed shape, uploads it, and reports the resulting
 * URL to the activity together with the caller's type value. openAlbum feeds the chosen path to
 * uploadImage. uploadImage opens the loading dialog and closes it in finish.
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
import com.valmelia.housekeeping.user.ui.view.help.HelpUserinfoActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;

/**
 * 帮助与反馈  基本信息
 */
public class HelpUserinfoPresenter {
    private final HelpUserinfoActivity mView;
    private final FileModel fileModel;

    public HelpUserinfoPresenter(HelpUserinfoActivity mView) {
        this.mView = mView;
        this.fileModel = new FileModel();
    }

    /**
     * type is not used by the picker; it is only carried through to onImageUploadSuccess, so the
     * result can be matched to the call that started it.
     */
    public void openAlbum(int type) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)
                .selectionMode(1)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(true)
                .cropImageWideHigh(474, 300)
                .withAspectRatio(158, 100)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used; a null or empty result ends here
                        // without opening the dialog or uploading.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String imagePath;
                            // Here a compressed file wins whenever compression ran, and the cut
                            // file is used when the image was cut but not compressed. Otherwise
                            // the original is used. With cropping on, a cut-only image therefore
                            // sends the cropped file.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                imagePath = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                imagePath = media.getCompressPath();
                            } else {
                                // 原图
                                imagePath = media.getPath();
                            }
                            uploadImage(type, imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void uploadImage(int type, String imagePath) {
        mView.showDialog();
        fileModel.uploadFile(imagePath, new JsonCallback<BaseData<FileUpload>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<FileUpload> response) {
                // Code 10200 passes the uploaded URL on with the original type, and 20107 calls
                // onTokenInvalid. Every other code shows a generic upload failure message.
                switch (response.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onImageUploadSuccess(type, response.getData().getUrl());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast("图片上传失败");
                        break;
                }
            }
        });
    }
}
