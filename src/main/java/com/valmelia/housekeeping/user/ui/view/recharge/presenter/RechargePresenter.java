/*
 * Drives the recharge screen: it loads the balance and the recharge meals, places a recharge
 * order, and asks for an Alipay or WeChat payment order. Each method sends one request through
 * RechargeModel, UserModel or MallModel and parses the JSON body with Gson into a BaseData
 * wrapper. Results go to RechargeActivity, and in every method an invalid-token code goes to
 * onTokenInvalid. recharge reports the new order with the pay type it was given, while payOrder
 * reads the pay type from its own params. Only the meal load shows the loading dialog, but
 * payOrder also dismisses it.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AlipayData;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.WeichatData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.model.RechargeModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePresenter {
    private RechargeActivity mView;
    private RechargeModel rechargeModel;
    private MallModel mallModel;
    private UserModel userModel;

    public RechargePresenter(RechargeActivity mView) {
        this.mView = mView;
        rechargeModel = new RechargeModel();
        userModel = new UserModel();
        mallModel = new MallModel();
    }

    /**
     * 查询余额
     */
    public void selectUserinfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {}.getType());
                // Only the token code is tested here, so other answers pass their data, possibly
                // null, to the view. A network error shows a toast and passes null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else mView.onGetUserinfoSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetUserinfoSuccess(null);
            }
        });
    }

    /**
     * 查询充值套餐
     */
    public void selectRechargeMeal() {
        rechargeModel.selectRechargeMeal(new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RechargeMeal>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RechargeMeal>>>() {
                }.getType());
                // The meals are passed on as parsed, possibly null, and a network error also
                // yields null, which the view must treat as no meals.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else mView.onGetRechargeMealSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetRechargeMealSuccess(null);
            }
        });
    }

    /**
     * 下单
     */
    public void recharge(Map<String, String> params, final int type) {
        // type is not sent with the order. It is final so that the callback can hand it back
        // unchanged through onPlaceOrderSuccess.
        rechargeModel.placeRechargeOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<PrepareOrder> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                }.getType());
                // Unlike the queries, this checks for success explicitly. Any code other than
                // token-invalid or SUCCESS shows the server's message, and no view callback runs.
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID: // 登录过期
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:

                        mView.onPlaceOrderSuccess(baseData.getData(), type);
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only shows a toast; the view gets no callback.
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 订单支付
     */
    public void payOrder(final Map<String, String> params) {
        // params must hold payType, because the inner switch reads it and switching on a null
        // String throws NullPointerException. params is final because the callback reads it after
        // the request returns.
        mallModel.payOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The body is first read as a raw BaseData just to get the code and message. The
                // typed payload is parsed a second time only once the pay type is known.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID: // 登录过期
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        switch (params.get("payType")) {
                            // For Alipay (payType "1") the data must carry a non-empty body
                            // string, which goes to onAlipayPreparedSuccess; otherwise a failure
                            // toast is shown.
                            case "1": // 支付宝支付
                                BaseData<AlipayData> pr = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayData>>() {
                                }.getType());
                                if (pr.getData() != null && !TextUtils.isEmpty(pr.getData().getBody())) {
                                   mView.onAlipayPreparedSuccess(pr.getData().getBody());
                                } else {
                                    mView.showToast("支付宝预订单生成失败");
                                }
                                break;
                            // For WeChat (payType "2") the data must carry a non-null paySignMap,
                            // which is handed on as the pay info. Any payType other than "1" or
                            // "2" leaves the switch with no callback and no toast.
                            case "2": // 微信支付
                                BaseData<WeichatData> walletPayData = new Gson().fromJson(response.body(), new TypeToken<BaseData<WeichatData>>() {
                                }.getType());
                                if (walletPayData.getData() != null && walletPayData.getData().getPaySignMap() != null) {
                                    mView.onWechatPreparedSuccess(walletPayData.getData().getPaySignMap());
                                } else {
                                    mView.showToast("微信预订单生成失败");
                                }
                                break;
                        }
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the dialog is closed and a toast shown, with no view
                // callback.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
