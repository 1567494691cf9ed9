/*
 * Drives a feedback report screen: it loads report categories, lets the user pick several images,
 * uploads them one at a time, then posts the report with the returned image URLs. uploadImages
 * starts a chain in which each upload callback starts the next upload, and the last one calls
 * submitHelpReport. The fields sb, currentIndex and imageList carry progress across these
 * asynchronous callbacks. The loading dialog opened by uploadImages stays up through the whole
 * chain. It is closed either by a failure branch or by submitHelpReport's finish.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpReportActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 帮助与反馈 上报线索
 */
public class HelpReportPresenter {
    private final HelpReportActivity mView;
    private final SystemDictModel systemDictModel;
    private final FileModel fileModel;
    private final HelpModel helpModel;

    public HelpReportPresenter(HelpReportActivity mView) {
        this.mView = mView;
        this.systemDictModel = new SystemDictModel();
        this.fileModel = new FileModel();
        this.helpModel = new HelpModel();
    }

    /**
     * Opens the loading dialog, asks for the dictionary entries under "warn_study_type", and hands
     * the response's list to the activity; the dialog is closed in finish rather than in
     * onResponse.
     */
    public void selectReportType() {
        mView.showDialog();
        systemDictModel.selectSystemDict("warn_study_type", new JsonCallback<BaseData<List<SystemDict>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<SystemDict>> response) {
                mView.onGetReportTypeSuccess(response.getData());
            }
        });
    }

    /**
     * Opens the gallery with a camera entry, allows up to maxSelectNum images with compression on
     * and cropping off, and returns the chosen file paths through onChooseImageSuccess.
     */
    public void openAlbum(int maxSelectNum) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)
                .selectionMode(2)
                .maxSelectNum(maxSelectNum)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .isCompress(true)
                .isEnableCrop(false)
                .synOrAsy(false)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // result is only null-checked, so an empty selection reaches
                        // onChooseImageSuccess as an empty list; paths keep the order of result.
                        if (result != null) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                // A compressed file always takes priority over a cut one; the cut
                                // path is used only when the image was cut and not compressed, and
                                // the original only when neither happened.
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
                                list.add(path);
                            }
                            mView.onChooseImageSuccess(list);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Upload progress shared between uploadImages and the chained uploadImage callbacks: sb
     * collects returned URLs, each followed by a comma, and currentIndex counts finished uploads
     * and indexes the next path.
     */
    private StringBuffer sb;
    private int currentIndex;
    private List<String> imageList;

    /**
     * imageList must hold at least one path, because its first element is read without a size
     * check; each call resets the buffer and counter, discarding any earlier batch's progress.
     */
    public void uploadImages(Map<String, Object> params, List<String> imageList) {
        mView.showDialog();
        this.imageList = imageList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadImage(params, imageList.get(currentIndex));
    }

    /**
     * Parses the raw body itself with Gson. On code 10200 with data, the URL is appended, and then
     * either the next image is uploaded or, after the last one, the report is submitted. Any other
     * response or a transport error closes the dialog and ends the chain, so no report is sent.
     */
    private void uploadImage(Map<String, Object> params, String imagePath) {
        fileModel.uploadFile(imagePath, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<FileUpload> baseData = gson.fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    currentIndex++;
                    sb.append(baseData.getData().getUrl()).append(",");
                    if (currentIndex == imageList.size()) {
                        // Drops the trailing comma: for URLs a and b the buffer holds "a,b," and
                        // warnImage becomes "a,b".
                        params.put("warnImage", sb.substring(0, sb.length() - 1));
                        submitHelpReport(params);
                    } else {
                        uploadImage(params, imageList.get(currentIndex));
                    }
                } else {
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
     * Does not open a dialog itself; from the upload chain it closes the one uploadImages opened.
     * Code 10200 thanks the user and closes the activity, 20107 calls onTokenInvalid, and any
     * other code shows the server's message.
     */
    public void submitHelpReport(Map<String, Object> params) {
        helpModel.submitHelpReport(params, new JsonCallback<BaseDataSimple>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple response) {
                switch (response.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("感谢您的反馈");
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(response.getMessage());
                        break;
                }
            }
        });
    }
}
