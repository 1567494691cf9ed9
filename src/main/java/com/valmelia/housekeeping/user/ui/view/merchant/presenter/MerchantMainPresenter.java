/*
 * Serves the merchant main activity with three requests through MerchantModel: loading the
 * merchant detail, toggling whether the user has collected the merchant, and fetching the
 * merchant's chat account. Each reply is parsed with Gson into BaseData and passed to a view
 * method, and an expired-token code diverts to onTokenInvalid in every case. The collect state
 * sent is derived from the MerchantDetail passed in. It therefore alternates only if the activity
 * updates that object after onCollectSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MerchantMainPresenter {

    /**
     * Uses the concrete activity type because the callbacks also call onTokenInvalid and
     * showToast, which IMerchantMainView does not declare.
     */
    private MerchantMainActivity mView;
    private MerchantModel merchantModel;

    public MerchantMainPresenter(MerchantMainActivity view) {
        mView = view;
        merchantModel = new MerchantModel();
    }

    /**
     * 查询商户详情
     *
     * @param merchantId
     */
    public void selectMerchantDetail(long merchantId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(merchantId));
        // uid is sent only when logged in, so a guest can still open the detail.
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        merchantModel.selectMerchantDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<MerchantDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MerchantDetail>>() {
                }.getType());
                // Only the expired-token code is singled out; any other code, including server
                // errors, still passes getData, which may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    //token失效
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMerchantDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null tells the activity the detail could not be loaded.
                mView.onGetMerchantDetailSuccess(null);
            }
        });
    }

    /**
     * 收藏商户
     */
    public void collectMerchant(MerchantDetail merchantDetail) {
        Map<String, String> params = new HashMap<>();
        // uid is read without a login check, so the caller must ensure a user is logged in.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("shopId", String.valueOf(merchantDetail.getId()));
        if (merchantDetail.getIsAttention() == 1) {//已经收藏，则取消收藏
            params.put("state", "0");
        } else {//没有收藏，则收藏
            params.put("state", "1");
        }
        // The callback reads state back from params, which is not changed after this point, so the
        // reported value matches the request. For example, isAttention 1 sends "0" and a
        // successful reply reports 0.
        merchantModel.collectMerchant(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    // parseInt cannot fail here because state is only ever "0" or "1".
                    case RequestCode.SUCCESS:
                        //收藏成功
                        mView.onCollectSuccess(Integer.parseInt(params.get("state")));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        //token to invalid
                        mView.onTokenInvalid();
                        break;
                    default:
                        //收藏失败
                        mView.showToast(baseData.getMessage());
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows a toast; the activity's collect state is left
                // unchanged.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 查询商户IM
     *
     * @param shopId
     */
    public void selectMerchantIM(long shopId) {
        // No uid is sent; the chat info is looked up by shop alone.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(shopId));
        merchantModel.selectMerchantIM(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<EChatInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                }.getType());
                // Unlike the detail request, only SUCCESS delivers data here; any other code shows
                // the server's message.
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onGetMerchantIMSuccess(baseData.getData());
                } else if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A fixed failure message is shown instead of the network_error string used by the
                // other requests.
                mView.showToast("获取商户通讯信息失败");
            }
        });
    }
}
