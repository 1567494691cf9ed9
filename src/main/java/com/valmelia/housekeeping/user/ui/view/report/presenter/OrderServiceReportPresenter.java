/*
 * Drives the service report screen. It picks up to three images with PictureSelector and loads the
 * merchant detail and the report reasons. It uploads the images one at a time, then hands back
 * their URLs joined by commas, and finally submits the report. Each reply is parsed with Gson into
 * BaseData: a token-invalid code goes to onTokenInvalid, and other failures reach the activity as
 * null data or a toast. The upload chain keeps its progress in the fields sb, currentIndex and
 * imageList, which each uploadImages call resets, so it expects one chain at a time.
 */
package com.valmelia.housekeeping.user.ui.view.report.presenter;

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
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.ReportModel;
import com.valmelia.housekeeping.user.ui.view.report.OrderServiceReportActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServiceReportPresenter {
    private OrderServiceReportActivity mView;
    private MerchantModel merchantModel;
    private ReportModel reportModel;
    private FileModel fileModel;

    public OrderServiceReportPresenter(OrderServiceReportActivity view) {
        this.mView = view;
        merchantModel = new MerchantModel();
        reportModel = new ReportModel();
        fileModel = new FileModel();
    }

    /**
     * 打开相册
     */
    public void openAlbum(List<LocalMedia> selectList) {
        // Passing the current selectList preselects earlier picks, so reopening the album edits
        // the same set of at most three images. Results arrive in callbackListener.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isReturnEmpty(true) // 当未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//指定横竖屏
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(3)
                .selectionData(selectList)// 当前已选中的图片 []
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCompress(true)//是否压缩
                .isEnableCrop(false)// 是否裁剪 true or false
                .synOrAsy(false)//同步true或异步false压缩
                .cutOutQuality(100)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(callbackListener);
    }

    /**
     * Passes the picked list to the activity as received. onCancel does nothing, so cancelling
     * leaves the activity's selection as it was.
     */
    private OnResultCallbackListener<LocalMedia> callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            List<String> images = new ArrayList<>();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = result.get(i);
                    // Same path choice as in uploadImage.
                    String path = media.isCut() && !media.isCompressed() ? media.getCutPath() :
                            media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath();
                    images.add(path);
                }
            }
            mView.onGetImageSuccess(result);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 获取商家详情
     */
    public void selectMerchantDetail(long merchantId) {
        Map<String, String> map = new HashMap<>();
        // The uid is added only for a logged-in user, so the merchant detail request also works
        // for guests.
        map.put("shopId", String.valueOf(merchantId));
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        merchantModel.selectMerchantDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<MerchantDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MerchantDetail>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure is reported through the success callback with null, so the activity
                // must treat null as "not loaded".
                mView.onGetMerchantDetailSuccess(null);
            }
        });
    }

    /**
     * 获取订单服务举报问题
     */
    public void selectReportReason() {
        reportModel.selectReportReason(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<SystemDict> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<SystemDict>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetQuestionTypeSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // As with merchant detail, null here means the reasons could not be loaded.
                mView.onGetQuestionTypeSuccess(null);
            }
        });
    }

    /**
     * Upload chain state: the URLs collected so far, the index of the next image, and the list
     * being uploaded.
     */
    private StringBuffer sb;
    private int currentIndex;
    private List<LocalMedia> imageList;

    /**
     * 上传图片
     */
    public void uploadImages(List<LocalMedia> images) {
        // This presenter dismisses the dialog only on an upload failure or when the reportMerchant
        // request answers, so it stays up from the upload through to the submit.
        mView.showDialog();
        this.imageList = images;
        sb = new StringBuffer();
        currentIndex = 0;
        // The list must hold at least one image, because get(0) throws on an empty list. Each
        // later image starts from the previous image's success callback.
        uploadImage(imageList.get(0));
    }

    private void uploadImage(LocalMedia media) {
        // Picks the file to send. With cut and not compressed, it sends the cut path. With
        // compressed, whether cut or not, it sends the compress path. Otherwise it sends the
        // original path. For example, isCut=true and isCompressed=true fails the first test and
        // passes the second, so the compressed file is sent.
        String path = media.isCut() && !media.isCompressed() ? media.getCutPath() :
                media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath();
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // Success needs both the SUCCESS code and a non-null data object; any other reply
                // stops the chain as a failure.
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    currentIndex++;
                    sb.append(baseData.getData().getUrl() + ",");
                    // The last comma is trimmed off. For example, two images with URLs a and b
                    // build "a,b," and deliver "a,b".
                    if (currentIndex == imageList.size()) {
                        mView.onImageUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        uploadImage(imageList.get(currentIndex));
                    }
                } else {
                    // The chain stops here. URLs already uploaded are dropped, and the view gets
                    // no onImageUploadSuccess.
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
     * 服务举报
     */
    public void reportMerchant(Map<String, String> map) {
        reportModel.reportMerchant(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it closes for every reply code.
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReportMerchantSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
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
