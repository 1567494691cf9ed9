/*
 * Runs the place-order screen: it loads the default address, queue length and price, submits the
 * order, and picks and uploads up to three images. Most network calls follow one pattern: Gson
 * parses the reply into BaseData, TOKEN_INVALID goes to onTokenInvalid, and results go to
 * ServicePlaceOrderActivity. Image upload is the one stateful part. uploadMedia(List) stores the
 * list and resets a URL buffer and an index. It then uploads one file at a time, each success
 * starting the next, and finishes with a comma-joined string of URLs. The other requests keep no
 * state between calls.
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
import com.valmelia.housekeeping.user.bean.OrderPrice;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.QueueSize;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.params.CalculatePriceParam;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePlaceOrderPresenter {
    private AddressModel addressModel;
    private ServiceModel serviceModel;
    private FileModel fileModel;
    private ServicePlaceOrderActivity mView;

    /**
     * Collects the uploaded URLs during one upload chain, each followed by a comma.
     */
    private StringBuffer sb;
    /**
     * Files of the current upload chain; each success callback reads it to pick the next file.
     */
    private List<LocalMedia> mediaList;
    /**
     * Count of files uploaded so far in the current chain, which is also the index of the next
     * file to send.
     */
    private int currentIndex;

    public ServicePlaceOrderPresenter(ServicePlaceOrderActivity view) {
        mView = view;
        addressModel = new AddressModel();
        serviceModel = new ServiceModel();
        fileModel = new FileModel();
    }

    /**
     * 查询默认地址
     */
    public void selectDefaultAddress() {
        Map<String, String> params = new HashMap<>();
        // The user id is read from the UserUtils singleton at call time.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        addressModel.selectDefaultAddress(params, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<UserAddress> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<UserAddress>>() {
                }.getType());

                if (result.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than TOKEN_INVALID passes getData(), possibly null, so a
                    // missing default address and a failed call both reach the view as null.
                    mView.onGetDefaultAddressSuccess(result.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    /**
     * 查询服务排队数
     *
     * @param serviceIds
     */
    public void selectQueueSize(String serviceIds) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceIds", serviceIds);

        serviceModel.selectQueueSize(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<QueueSize> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<QueueSize>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Missing data counts as an empty queue: null data and network errors both
                    // report 0 waiting users.
                    mView.onGetQueueSizeSuccess(baseData.getData() == null ? 0 : baseData.getData().getWaitServiceUser());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetQueueSizeSuccess(0);
            }
        });
    }

    /**
     * 计算总价
     *
     * @param param
     */
    public void calculatePrice(CalculatePriceParam param) {
        // The param object is passed straight to the model; placeOrder takes the same parameter
        // type.
        serviceModel.calculatePrice(param, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<OrderPrice> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<OrderPrice>>() {
                        }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onCalculatePriceSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows the server message and no price is reported.
                        mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 下单
     */
    public void placeOrder(CalculatePriceParam param) {
        serviceModel.placeOrder(param, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // dismiss() runs before parsing, so the view's dialog closes whatever code comes
                // back.
                mView.dismiss();
                BaseData<PrepareOrder> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                        }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The PrepareOrder returned by the server is passed to the view on
                        // success.
                        mView.onPlaceServiceOrderSuccess(baseData.getData());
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

    /**
     * 选择相册图片
     *
     * @param mediaList
     */
    public void openAlbum(List<LocalMedia> mediaList) {
        // Opens the gallery for images only, with a camera entry, at most 3 picks and compression
        // on. mediaList is passed as the already-selected items.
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
                        // The result list is handed to the view as is.
                        mView.onGetMediaSuccessCallback(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 图片上传
     * @param mediaList
     */
    public void uploadMedia(List<LocalMedia> mediaList) {
        // The dialog opened here stays open across the whole chain; this presenter closes it only
        // on a failed upload.
        mView.showDialog();

        this.mediaList = mediaList;
        sb = new StringBuffer();
        // The fields are reset for each new chain and shared with any chain still in flight, whose
        // callbacks would then read the new list and index.
        currentIndex = 0;

        // The list must hold at least one item, because get(0) throws on an empty list; later
        // files are started from the success callback.
        uploadMedia(mediaList.get(0));
    }

    /**
     * Uploads one file; on success its callback either ends the chain or calls this method for the
     * next file.
     */
    private void uploadMedia (LocalMedia media) {
        String filePath;
        // Path choice: cut and not compressed uses the cut path, neither cut nor compressed uses
        // the real path, and any compressed file uses the compressed path.
        if (media.isCut() && !media.isCompressed()) {
            filePath = media.getCutPath();
        } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
            filePath = media.getRealPath();
        } else {
            filePath = media.getCompressPath();
        }

        fileModel.uploadFile(filePath, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>() {
                }.getType());
                // This success check does not test TOKEN_INVALID; every non-success code, and any
                // reply with null data, is treated as an upload failure.
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    // The index advances only after a successful upload, so it equals the number
                    // of files done; reaching the list size ends the chain.
                    currentIndex ++;
                    sb.append(baseData.getData().getUrl()+",");
                    if (currentIndex == mediaList.size()) {
                        // The trailing comma is removed: uploads returning a and b build "a,b," in
                        // the buffer and report "a,b".
                        mView.onMediaUploadSuccess(sb.substring(0, sb.length() - 1));
                    } else {
                        // Starting each upload from the previous one's callback keeps the uploads
                        // one at a time, in list order.
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed file stops the chain: later files are not uploaded, and URLs
                    // gathered so far are never reported.
                    mView.dismiss();
                    mView.showToast("订单备注图片文件上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error also ends the chain, closes the dialog and reports no URLs.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
