/*
 * Drives the publish-help screen: loading a request's detail, picking a cover and extra images
 * with PictureSelector, uploading them through FileModel, and submitting through HelpModel.
 * Submission is a chain of uploadThumbImage, then uploadImages, then helpPublish, which share one
 * params map and one loading dialog. The first step puts coverPic, the second puts pics, and the
 * last sends the map as it stands. The dialog opens once at the start of the chain, and every path
 * that stops the chain dismisses it: an upload failure, code 20107 or the final reply. A
 * successful publish posts an EventBus string and closes the activity.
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
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.network.callback.MultiFileUploadCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpPublishActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布求助页业务处理
 */
public class HelpPublishPresenter {

    private final HelpPublishActivity mView;
    private final FileModel fileModel;
    private final HelpModel helpModel;

    public HelpPublishPresenter(HelpPublishActivity mView) {
        this.mView = mView;
        this.fileModel = new FileModel();
        this.helpModel = new HelpModel();
    }

    /**
     * 获取求助详情
     * @param helpId
     */
    public void selectHelpDetail(int helpId){
        mView.showDialog();
        // The dialog opened above is closed in the finish hook. Code 20107 goes to onTokenInvalid;
        // other codes pass getData(), possibly null.
        helpModel.selectHelpDetail(helpId, new JsonCallback<BaseData<HelpVo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<HelpVo> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHelpDetailSuccess(baseData.getData());
                }
            }
        });
    }

    /**
     * 选择封面图片
     */
    public void chooseImageThumb(){

        // Single-selection picker bound to the activity, with compression on and cropping off; its
        // result arrives through the listener passed to forResult.
        PictureSelector.create(mView)
                // 只选图片
                .openGallery(PictureMimeType.ofImage())
                // 加载图片引擎
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                // 设置相册Activity方向，不设置默认使用系统
                .setRequestedOrientation(-1)
                // 单选
                .selectionMode(1)
                // 是否可预览图片
                .isPreviewImage(true)
                // 显示拍照按钮
                .isCamera(true)
                .isZoomAnim(true)
                // 图片格式
                .imageFormat(".png")
                // 压缩图片
                .isCompress(true)
                // 不裁剪
                .isEnableCrop(false)
                // 同步或异步压缩
                .synOrAsy(false)
                // 裁剪输出质量
                .cutOutQuality(100)
                // 最小压缩大小
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (ListUtils.isListNotEmpty(result)){
                            // Only the first item is used, matching single-selection mode. Any
                            // result that fails the non-empty check above produces no view
                            // callback, so the previous cover stays.
                            LocalMedia media = result.get(0);
                            String path;
                            // Worked case: isCut=false and isCompressed=true skips the first
                            // branch and selects getCompressPath(). An item that is neither cut
                            // nor compressed falls through to getPath().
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
                            // The view gets a local path; uploadThumbImage uploads any value that
                            // does not start with http.
                            mView.onChooseThumbImageSuccess(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 选择文件
     * @param count 图片数量
     */
    public void chooseImages(int count){
        // Same picker setup as the cover, but in multi-select mode with the number of picks capped
        // at count by maxSelectNum.
        PictureSelector.create(mView)
                // 只选图片
                .openGallery(PictureMimeType.ofImage())
                // 加载图片引擎
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                // 设置相册Activity方向，不设置默认使用系统
                .setRequestedOrientation(-1)
                // 多选
                .selectionMode(2)
                // 是否可预览图片
                .isPreviewImage(true)
                // 显示拍照按钮
                .isCamera(true)
                .isZoomAnim(true)
                // 图片格式
                .imageFormat(".png")
                // 压缩图片
                .isCompress(true)
                // 不裁剪
                .isEnableCrop(false)
                // 同步或异步压缩
                .synOrAsy(false)
                // 裁剪输出质量
                .cutOutQuality(100)
                // 最小压缩大小
                .minimumCompressSize(100)
                .maxSelectNum(count)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        if (null != result) {
                            List<String> pathList = new ArrayList<>();
                            String path;
                            // Paths keep the picker's result order and use the same cut,
                            // compressed or original choice as the cover.
                            for (int i = 0; i < result.size(); i++){
                                LocalMedia media = result.get(i);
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
                                pathList.add(path);
                            }
                            mView.onChooseImageSuccess(pathList);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * First step of the publish chain. filePath must be non-null, because startsWith is called on
     * it. params is filled in place and finally sent by helpPublish, so the caller's map ends up
     * holding coverPic and possibly pics.
     */
    public void uploadThumbImage(Map<String, Object> params, String filePath, List<String> fileList){
        mView.showDialog();
        if (filePath.startsWith("http")){
            // 图片链接地址
            params.put("coverPic", filePath);
            uploadImages(params, fileList);
        } else {
            // A local file is uploaded first, and the URL it returns, not the local path, is
            // stored in coverPic.
            fileModel.uploadFile(filePath, new JsonCallback<BaseData<FileUpload>>() {
                private boolean proceeding;

                @Override
                public void finish() {
                    if (!proceeding) {
                        mView.dismiss();
                    }
                }

                @Override
                public void onResponse(BaseData<FileUpload> baseData) {
                    switch (baseData.getCode()){
                        case RequestCode.SUCCESS:
                            // A 10200 reply with no data, or with a URL that StringUtils.isNoChars
                            // rejects, still counts as a failed upload and ends the chain.
                            if (baseData.getData() == null || StringUtils.isNoChars(baseData.getData().getUrl())) {
                                mView.dismiss();
                                mView.showToast("图片上传失败");
                            } else {
                                // 图片链接地址
                                params.put("coverPic", baseData.getData().getUrl());
                                proceeding = true;
                                uploadImages(params, fileList);
                            }
                            break;
                        case RequestCode.TOKEN_INVALID:
                            // Each branch that stops the chain dismisses the dialog itself, and
                            // the finish hook also dismisses it unless the chain continues.
                            mView.dismiss();
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.dismiss();
                            mView.showToast(baseData.getMessage() != null ? baseData.getMessage() : "图片上传失败");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Second step: uploads all extra images in one call and stores their URLs under pics. With no
     * extra images it goes straight to helpPublish, and no pics key is added.
     */
    public void uploadImages(Map<String, Object> params, List<String> fileList){
        if (ListUtils.isListNotEmpty(fileList)) {
            fileModel.uploadFiles(fileList, new MultiFileUploadCallback() {
                @Override
                public void onUploadSuccess(List<String> fileUrlList) {
                    // The URL list and a comma separator are passed to ListUtils.stringListAppend,
                    // so pics holds a single string rather than a list.
                    params.put("pics", ListUtils.stringListAppend(fileUrlList, ","));
                    helpPublish(params);
                }

                @Override
                public void onUploadFailed() {
                    mView.dismiss();
                    // A failed batch stops before helpPublish, so nothing is submitted even though
                    // coverPic may already hold an uploaded URL.
                    mView.showToast("图片文件上传失败");
                }
            });
        } else {
            helpPublish(params);
        }
    }

    /**
     * Last step: it never opens the dialog but closes it on every reply, relying on the dialog
     * opened in uploadThumbImage.
     */
    public void helpPublish(Map<String, Object> params){
        helpModel.helpPublish(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Object is used as the data type because only the code and the message are read
                // from this reply.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Object>>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        // Subscribers matching this exact string are notified before the toast is
                        // shown and the activity finishes.
                        EventBus.getDefault().post("event_help_publish_success");
                        mView.showToast("发布成功等待平台审核");
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A null server message falls back to the default publish-failure text.
                        mView.showToast(baseData.getMessage() == null ? "发布失败" : baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure shows a generic network-error toast and leaves the activity
                // open with its inputs.
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }
}
