/*
 * Publishes a new grow-up moment, with optional images. openAlbum opens a multi-select picker and
 * returns local paths to the activity. uploadImages uploads those paths, joins the returned URLs
 * into a "pics" parameter, and then calls publishHelpGrowUpMoment, which the activity can also
 * call directly. The loading dialog shown by uploadImages stays up across both requests. It is
 * closed early if the upload fails, or by the publish callbacks otherwise. A successful publish
 * posts the event on EventBus and closes the screen.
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
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.MultiFileUploadCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpGrowUpMomentPublishActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HelpGrowUpMomentPublishPresenter {

    private final HelpGrowUpMomentPublishActivity mView;

    private final FileModel fileModel;
    private final HelpModel helpModel;

    public HelpGrowUpMomentPublishPresenter(HelpGrowUpMomentPublishActivity view) {
        this.mView = view;
        this.fileModel = new FileModel();
        this.helpModel = new HelpModel();
    }

    /**
     * maxSelectNum caps the picker, and selectionMode 2 allows several images. isReturnEmpty(true)
     * lets the user confirm with nothing chosen. Compression is on, and the other picker in this
     * package notes that minimumCompressSize 100 leaves images under 100 KB uncompressed.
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
                        // An empty selection still calls onChooseImageSuccess, with an empty list.
                        if (result != null) {
                            List<String> imageList = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                // The path is chosen per item. For example, an item that is cut
                                // and also compressed fails this first test and passes the next
                                // one, so its compress path is used. An item that is neither cut
                                // nor compressed falls through to the original path.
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
                                imageList.add(path);
                            }
                            mView.onChooseImageSuccess(imageList);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * params is the caller's map and is changed in place: "pics" is added to it before it is
     * forwarded.
     */
    public void uploadImages(Map<String, Object> params, List<String> paths) {
        mView.showDialog();
        fileModel.uploadFiles(paths, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                // The upload URLs are combined with "," as the separator into the single string
                // the publish request sends.
                String imageUrl = ListUtils.stringListAppend(urls, ",");
                params.put("pics", imageUrl);
                // The dialog is not dismissed here. publishHelpGrowUpMoment shows it again and its
                // callbacks close it.
                publishHelpGrowUpMoment(params);
            }

            @Override
            public void onUploadFailed() {
                // On upload failure nothing is published, and params keeps no "pics" entry.
                mView.dismiss();
                mView.showToast("图片上传失败");
            }
        });
    }

    public void publishHelpGrowUpMoment(Map<String, Object> params) {
        mView.showDialog();
        helpModel.publishHelpGrowUpMoment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing first lets every branch below end with the dialog closed.
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // This posts the string event that the feed and detail presenters also
                        // post.
                        EventBus.getDefault().post("event_grow_up_moment_publish_success");
                        mView.showToast("发布成功");
                        mView.finish();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A fixed text is shown when the server message is null.
                        mView.showToast(baseData.getMessage() == null ? "动态发布失败" : baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }
}
