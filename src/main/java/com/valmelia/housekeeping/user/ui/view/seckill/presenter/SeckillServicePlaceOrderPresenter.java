/*
 * Drives the flash-sale order screen: picking up to three photos, loading the default address,
 * pricing the order and placing it. When photos are attached, uploadMedia sends them one at a time
 * and collects each returned URL. Only after the last one succeeds does it put the comma-joined
 * list under img and call seckillPlaceOrder with the same params map. The fields mediaList, sb and
 * currentIndex hold the progress of that sequence, and every public uploadMedia call resets them.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.presenter;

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
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.model.FileModel;
import com.valmelia.housekeeping.user.ui.model.SeckillModel;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeckillServicePlaceOrderPresenter {

    private final SeckillServicePlaceOrderActivity mView;
    private final AddressModel addressModel;
    private final FileModel fileModel;
    private final SeckillModel seckillModel;
    private List<LocalMedia> mediaList;
    private StringBuffer sb;
    private int currentIndex;

    public SeckillServicePlaceOrderPresenter(SeckillServicePlaceOrderActivity mView) {
        this.mView = mView;
        addressModel = new AddressModel();
        fileModel = new FileModel();
        seckillModel = new SeckillModel();
    }

    /**
     * The previous selection is passed in so the gallery opens with it already checked. The whole
     * new result is handed to onGetMediaSuccessCallback, and cancelling does nothing.
     */
    public void openAlbum(List<LocalMedia> list) {
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .maxSelectNum(3)//最大图片选择数量
                .isCompress(true)//图片是否压缩
                .synOrAsy(true)//开启同步或异步,false为异步
                .selectionData(list)//被选中的图片列表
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

    public void selectDefaultAddress() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.selectDefaultAddress(params, new JsonCallback<BaseData<UserAddress>>() {
            @Override
            public void onResponse(BaseData<UserAddress> baseData) {
                // Only the 20107 branch dismisses the dialog here; the success branch leaves it
                // open.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDefaultAddressSuccess(baseData.getData());
                }
            }
        });
    }

    public void seckillCalculatePrice(Map<String, Object> params) {
        mView.showDialog();
        seckillModel.seckillCalculatePrice(params, new JsonCallback<BaseData<OrderPrice>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<OrderPrice> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onCalculatePriceSuccess(baseData.getData());
                }
            }
        });
    }

    /**
     * Resets the shared progress and starts with the first item, so mediaList must hold at least
     * one entry.
     */
    public void uploadMedia(Map<String, Object> params, List<LocalMedia> mediaList) {
        mView.showDialog();
        this.mediaList = mediaList;
        this.sb = new StringBuffer();
        currentIndex = 0;
        uploadMedia(params, mediaList.get(currentIndex));
    }

    private void uploadMedia(Map<String, Object> params, LocalMedia media) {
        String path;
        // A cropped but uncompressed image uses its crop path. Any compressed image, cropped or
        // not, uses the compressed path. Otherwise the original file path is sent.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath(); //裁剪图
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            path = media.getCompressPath(); //压缩图
        } else {
            path = media.getRealPath(); //原图
        }
        fileModel.uploadFile(path, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<FileUpload> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<FileUpload>>(){}.getType());
                if (baseData.getCode() == RequestCode.SUCCESS && baseData.getData() != null) {
                    // The index advances only after a successful upload that returned data. Each
                    // item is therefore sent only after the one before it has finished, which
                    // keeps the URLs in selection order.
                    currentIndex++;
                    sb.append(baseData.getData().getUrl()).append(",");
                    if (currentIndex == mediaList.size()) {
                        // Drops the trailing comma: two uploads build "u1,u2," and img becomes
                        // "u1,u2".
                        params.put("img", sb.substring(0, sb.length() - 1));
                        // The order is placed with the same map that carries the other form
                        // fields, now including img.
                        seckillPlaceOrder(params);
                    } else {
                        uploadMedia(params, mediaList.get(currentIndex));
                    }
                } else {
                    // A failed item ends the sequence: later items are not sent and no order is
                    // placed.
                    mView.dismiss();
                    mView.showToast("订单备注图片文件上传失败");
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
     * Called directly when there are no photos to upload, or by the upload sequence once the last
     * URL has been collected.
     */
    public void seckillPlaceOrder(Map<String, Object> params) {
        mView.showDialog();
        seckillModel.seckillPlaceOrder(params, new JsonCallback<BaseData<PrepareOrder>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<PrepareOrder> baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onPlaceServiceOrderSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // For other codes the server message is shown exactly as received.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }
        });
    }
}
