/*
 * Presenter that connects the comment activity to the picture picker and to the file and comment
 * models. openAlbum lets the user pick up to three images and hands the picked list to the view.
 * uploadImages then sends those images one at a time, with each success starting the next, and
 * joins the returned URLs with commas for the view. The fields imageList, currentIndex and sb
 * belong to that chain, so a second batch started before the first ends would reset state the
 * first is still using. selectCommentTag and publishComment each make one request and report the
 * parsed result, or a network error, to the view.
 */
package com.valmelia.housekeeping.user.ui.view.comment.presenter;

import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FileUpload;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CommentModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.view.comment.OrderServiceCommentActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;
import java.util.Map;

public class OrderServiceCommentPresenter {

    /**
     * The concrete activity, not an interface; every callback below reports back through it.
     */
    private OrderServiceCommentActivity mView;
    private FileModel fileModel;
    private CommentModel commentModel;

    public OrderServiceCommentPresenter(OrderServiceCommentActivity view) {
        mView = view;
        fileModel = new FileModel();
        commentModel = new CommentModel();
    }

    /**
     * 打开相册
     */
    public void openAlbum(List<LocalMedia> selectList) {
        // Passing the current list in as selectionData keeps earlier picks marked. onResult hands
        // the view the whole returned list.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果裁剪比例需要和原图比例一样或可裁剪gif，需设置为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 横竖屏
                .selectionMode(PictureConfig.MULTIPLE)// 开启多选 or 单选(PictureConfig.SINGLE)
                .maxSelectNum(3)// 最大图片选择数量
                .selectionData(selectList)// 当前已选中的图片
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isCompress(true)// 是否压缩
                .isEnableCrop(false)// 是否裁剪
                .synOrAsy(false)//同步true或异步false压缩
                .cutOutQuality(100) // 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mView.onGetImageSuccess(result);
                    }

                    // Cancelling reports nothing, so the view keeps whatever selection it already
                    // had.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * State for one upload batch: the images to send, the index of the next image to send, and the
     * accumulated "url," text.
     */
    private List<LocalMedia> imageList;
    private int currentIndex;
    private StringBuffer sb;

    /**
     * imageList must not be empty, because get(0) on an empty list throws
     * IndexOutOfBoundsException. The dialog shown here is dismissed in this class only on the
     * failure paths.
     */
    public void uploadImages(List<LocalMedia> imageList) {
        mView.showDialog();
        this.imageList = imageList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadImage(this.imageList.get(currentIndex));
    }


    private void uploadImage(LocalMedia localMedia) {
        String path;
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            // 裁剪过
            path = localMedia.getCutPath();
        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = localMedia.getCompressPath();
        } else {
            // 原图（Android 10 起 getPath 是 content:// 地址，上传用文件路径）
            path = localMedia.getRealPath();
        }
        fileModel.uploadFile(path, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The body must parse to a success code with non-null data before the image counts
                // as uploaded.
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    // currentIndex is raised before the size check, so it counts finished uploads.
                    // With three images, the third success makes it 3, which equals the size. The
                    // text "a,b,c," then loses its trailing comma and becomes "a,b,c".
                    currentIndex++;
                    sb.append(baseData.getData().getUrl() + ",");
                    if (currentIndex == imageList.size()) {
                        mView.onImageUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        // The next upload starts from inside this callback, so images go strictly
                        // one after another in list order.
                        uploadImage(imageList.get(currentIndex));
                    }
                } else {
                    // A failure at any image stops the chain and drops the URLs already gathered.
                    // A new uploadImages call starts again at index 0.
                    mView.dismiss();
                    mView.showToast("图片上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs the base callback's error handling before closing the dialog and showing
                // the message.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    public void selectCommentTag() {
        commentModel.selectCommentTag(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every outcome goes through onGetCommentTagSuccess. A body that parses to null,
                // or a network error, arrives as null, so the view must treat null as having no
                // tags.
                BaseData<List<String>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<String>>>() {
                }.getType());
                if (baseData != null) {
                    mView.onGetCommentTagSuccess(baseData.getData());
                } else {
                    mView.onGetCommentTagSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCommentTagSuccess(null);
            }
        });
    }

    public void publishComment(Map<String, String> map) {
        commentModel.publishComment(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before parsing, so it closes whatever the result code is.
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // An invalid-token code goes to the view's re-login handling and success goes to
                // the success callback. Any other code shows the server's message.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onPublishCommentSuccess();
                        break;
                    default:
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
