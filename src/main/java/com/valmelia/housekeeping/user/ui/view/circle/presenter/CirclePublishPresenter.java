/*
 * Drives the screen for posting a circle entry: it loads the category list, opens the picker for
 * images or a video, uploads the picked files, and then sends the post. Uploads run as a chain:
 * uploadMedia(List) resets the shared buffer, counter and list, then each upload's success
 * callback starts the next file until the counter reaches the list size, and only then hands the
 * joined URLs to the view. Results and errors go back through the activity's callbacks. The
 * progress dialog is shown when uploading starts and dismissed on any failure or once the publish
 * response arrives.
 */
package com.valmelia.housekeeping.user.ui.view.circle.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CircleModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.view.circle.CirclePublishActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;
import java.util.Map;

/**
 * 发布圈子
 */
public class CirclePublishPresenter {
    private CircleModel circleModel;
    private CirclePublishActivity mView;
    private FileModel fileModel;
    /**
     * Holds every uploaded URL followed by a comma, in upload order; recreated for each batch.
     */
    private StringBuffer sb;
    /**
     * Number of files uploaded in the current batch, which is also the index of the next file to
     * send.
     */
    private int currentIndex;
    private List<LocalMedia> mediaList;

    public CirclePublishPresenter(CirclePublishActivity view) {
        mView = view;
        circleModel = new CircleModel();
        fileModel = new FileModel();
    }

    /**
     * 查询圈子分类
     */
    public void selectCircleClassify() {
        circleModel.selectCircleClassify(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The parsed list goes to the view without a code check, so it may be null when
                // the body carries no data.
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                mView.onGetCircleClassifySuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path reuses the success callback with null, so the view must treat
                // null as no categories.
                mView.onGetCircleClassifySuccess(null);
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum(List<LocalMedia> mediaList) {
        // Allows at most 3 items and at most 1 video, with no mix of video and images; the camera
        // entry is hidden while Constant.isVerify is true. The passed list preselects earlier
        // picks, and cancelling leaves the view untouched.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(!Constant.isVerify)
                .isWithVideoImage(false)
                .maxVideoSelectNum(1)
                .maxSelectNum(3)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(mediaList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> selectList) {
                        mView.onGetMediaSuccessCallback(selectList);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传图片/视频
     */
    public void uploadMedia(List<LocalMedia> mediaList) {
        mView.showDialog();

        // The list must hold at least one item, as get(0) starts the chain. State is reset here,
        // so a new call after a failure starts again from the first file.
        this.mediaList = mediaList;
        sb = new StringBuffer();
        currentIndex = 0;

        uploadMedia(mediaList.get(0));
    }

    private void uploadMedia(LocalMedia media) {
        // A cropped, uncompressed item uses its crop path; any other uncompressed item uses its
        // real path; any compressed item uses its compressed path.
        String path;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            // 原图
            path = media.getRealPath();
        } else {
            // 压缩过
            path = media.getCompressPath();
        }

        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    // Files go one at a time, in list order. With three files the counter moves 1,
                    // 2, 3 and the buffer grows to "a,b,c,"; at 3 the trailing comma is cut off
                    // and "a,b,c" is sent to the view.
                    currentIndex++;
                    sb.append(baseData.getData().getUrl() + ",");
                    if (currentIndex == mediaList.size()) {
                        // 上传完成
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1), TextUtils.equals(media.getMimeType(), "video/mp4"));
                    } else {
                        // 还未上传完成，继续上传
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A bad code or missing data stops the chain. URLs already in the buffer are
                    // dropped at the next call.
                    mView.dismiss();
                    mView.showToast("文件上传失败");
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
     * 发表圈子
     */
    public void publishCircle(Map<String, String> params) {
        circleModel.publishCircle(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before parsing, so it closes for every server reply, whatever
                // the code.
                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Success and token-invalid get their own view callbacks; any other code shows the
                // server's message.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onPublishCircleSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
