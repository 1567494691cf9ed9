/*
 * Backs the feedback screen. It fetches the feedback-type dictionary, opens a multi-select image
 * picker capped at three images, uploads the chosen images one at a time, and submits the feedback
 * form. The picker hands its whole selection to the view through onGetImageSuccess. uploadImages
 * takes a list of images and keeps its progress in imageList, currentIndex and sb until
 * onImageUploadSuccess receives one comma-separated URL string. Every request reports back to the
 * same FeedbackActivity and shows or dismisses its progress dialog.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FeedbackModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.settings.FeedbackActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;
import java.util.Map;

public class FeedbackPresenter {

    private FeedbackActivity mView;

    private SystemDictModel dictModel;
    private FileModel fileModel;
    private FeedbackModel feedbackModel;

    //待上传的图片
    private List<LocalMedia> imageList;
    //上传图片，当前是第几张图片
    private int currentIndex;
    /**
     * Gathers the uploaded URLs for the current run, each one followed by a comma; every
     * uploadImages call replaces it with a new, empty buffer.
     */
    private StringBuffer sb;

    /**
     * Passes the picker's full selection to the view unchanged; a cancel sends nothing to the
     * view.
     */
    private OnResultCallbackListener callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            mView.onGetImageSuccess(result);
        }

        @Override
        public void onCancel() {

        }
    };

    public FeedbackPresenter(FeedbackActivity view) {
        this.mView = view;
        this.dictModel = new SystemDictModel();
        this.fileModel = new FileModel();
        this.feedbackModel = new FeedbackModel();
    }

    /**
     * 查询反馈类型字典项
     */
    public void selectFeedbackType() {
        dictModel.selectDictItem("FeedbackTypeEnum", new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<SystemDict>>() {
                }.getType());
                // The data goes to the view before the reply code is checked, so on a
                // token-invalid reply the view first gets whatever data came back and then gets
                // onTokenInvalid.
                mView.onGetFeedbackTypeSuccess((SystemDict) baseData.getData());

                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure goes through the same view method, with null, rather than
                // through a separate error call.
                mView.onGetFeedbackTypeSuccess(null);
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum(List<LocalMedia> selectList) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                // 多选
                .selectionMode(2)
                .maxSelectNum(3)
                .selectionData(selectList)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(false)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(callbackListener);
    }

    /**
     * Starts a sequential upload. The list needs at least one item because get(0) runs at once; an
     * empty list throws before any request is sent.
     */
    public void uploadImages(List<LocalMedia> resultList) {
        mView.showDialog();

        this.imageList = resultList;
        this.sb = new StringBuffer();
        currentIndex = 0;

        uploadImage(resultList.get(currentIndex));
    }

    /**
     * 上传图片
     */
    private void uploadImage(LocalMedia media) {
        String path = null;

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

        // Only one upload is in flight at a time, because the next one starts from this success
        // callback, so the URLs land in sb in list order.
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // A success code with no data counts as a failure and ends the chain; images that
                // were already uploaded are neither retried nor reported.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    currentIndex++;

                    sb.append(((FileUpload) data.getData()).getUrl() + ",");

                    // With two images, after the second success currentIndex is 2 and sb is
                    // "u1,u2,", and cutting the last character gives "u1,u2".
                    if (currentIndex == imageList.size()) {
                        mView.onImageUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        uploadImage(imageList.get(currentIndex));
                    }
                } else {
                    // Ends the chain and closes the dialog that uploadImages opened.
                    mView.dismiss();
                    mView.showToast("图片上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(Map<String, String> params) {
        feedbackModel.submitFeedback(params, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens when the request starts and closes in both the success and the
                // error callbacks.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onFeedbackSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any code other than success or token-invalid shows the server's own
                        // message.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
