/*
 * Runs the meal-service order screen: it opens an image picker, uploads the chosen images one
 * after another, and submits the meal-service request. uploadMedia(List) resets the shared state
 * (mediaList, sb, currentIndex) and uploads the first item. Each successful reply adds its URL and
 * starts the next upload, until the list is done. The activity then gets one comma-separated URL
 * string. useMealService dismisses the loading dialog on every reply, while a finished upload
 * chain leaves it showing.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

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
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.MealServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;

import java.util.List;
import java.util.Map;

public class MealServicePlaceOrderPresenter {

    /**
     * Activity that launches the picker and receives every result and dialog call made here.
     */
    private MealServicePlaceOrderActivity mView;

    private FileModel fileModel;
    private OrderModel orderModel;

    /**
     * Set by uploadMedia(List) and read by each chained upload; calling it again during a chain
     * replaces the list and resets the index.
     */
    private List<LocalMedia> mediaList;
    /**
     * Gets "url," added for each uploaded item; the final comma is cut off when the chain
     * completes.
     */
    private StringBuffer sb;
    /**
     * Number of items uploaded so far, which is also the index of the next item to send.
     */
    private int currentIndex;

    public MealServicePlaceOrderPresenter(MealServicePlaceOrderActivity mView) {
        this.mView = mView;
        fileModel = new FileModel();
        orderModel = new OrderModel();
    }

    /**
     * Opens the gallery with the camera, compression and at most three images, with mediaList
     * preselected; the picked list goes to the activity, and cancelling does nothing.
     */
    public void openAlbum(List<LocalMedia> mediaList) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .maxSelectNum(3)
                .isCompress(true)
                .synOrAsy(true)
                .selectionData(mediaList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mView.onGetMediaSuccessCallback(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * mediaList must not be empty, because its first item is read directly; an empty list throws
     * IndexOutOfBoundsException after the dialog is already shown.
     */
    public void uploadMedia(List<LocalMedia> mediaList) {
        mView.showDialog();
        this.mediaList = mediaList;
        sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(mediaList.get(0));
    }

    /**
     * Picks the file to send: a cut but uncompressed image uses the cut path, any compressed image
     * uses the compressed path, and an untouched image uses the real path. For example, cut=true
     * and compressed=true gives the compressed path.
     */
    private void uploadMedia(LocalMedia media) {
        String path;
        if (media.isCut() && !media.isCompressed()) {
            //裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            //原图地址
            path = media.getRealPath();
        }
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<FileUpload>>() {
                        }.getType());
                // Only a SUCCESS code with a non-null payload moves the chain on; anything else
                // stops it, hides the dialog and shows a toast, so the URLs already collected are
                // never delivered.
                if (data.getCode() == RequestCode.SUCCESS && data.getData() != null) {
                    currentIndex++;
                    sb.append(data.getData().getUrl() + ",");
                    // Example with three images: after the third success sb holds "a,b,c,", and
                    // the substring drops the trailing comma so the activity receives "a,b,c".
                    if (currentIndex == mediaList.size()) {
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        // The next upload starts only inside this callback, so uploads never
                        // overlap and run in list order.
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    mView.dismiss();
                    mView.showToast("订单备注图片文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error ends the chain like a failed code does, with no retry.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Sends params unchanged; the dialog is dismissed on each reply before the code is read.
     */
    public void useMealService(Map<String, String> params) {
        orderModel.useMealService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // SUCCESS notifies the activity, TOKEN_INVALID goes to its expired-login handling,
                // and any other code shows the server's message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onUseMealServiceSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        //登录凭证失败
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
