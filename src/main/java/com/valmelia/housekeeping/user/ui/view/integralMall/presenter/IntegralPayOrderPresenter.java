/*
 * Sends an integral order payment through MallModel and turns the reply into one of several
 * outcomes for IntegralPayOrderActivity. A progress dialog opens when the request starts and is
 * dismissed on success or error. The body is parsed twice: first as a plain BaseData to read the
 * code, then, on success, again with the data type that matches the payType value in the request
 * params.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AlipayData;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.WeichatData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPayOrderActivity;

import java.util.Map;

public class IntegralPayOrderPresenter {

    private IntegralPayOrderActivity mView;
    private MallModel mallModel;

    public IntegralPayOrderPresenter(IntegralPayOrderActivity orderActivity) {
        mView = orderActivity;
        mallModel = new MallModel();
    }

    public void payOrder(Map<String, String> params) {
        mallModel.payOrder(params, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // payType is read from the same params map the caller sent, so the reply
                        // is interpreted according to the payment method chosen in the request.
                        String payType = params.get("payType");
                        switch (payType) {
                            // Type "1" expects AlipayData whose body string is passed on; a null
                            // data object or an empty body shows the Alipay failure toast.
                            case "1":
                                BaseData<AlipayData> aliData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayData>>() {
                                }.getType());
                                if (aliData.getData() != null && !TextUtils.isEmpty(aliData.getData().getBody())) {
                                    mView.onAlipayPreparedSuccess(aliData.getData().getBody());
                                } else {
                                    mView.showToast("支付宝预订单生成失败");
                                }
                                break;
                            case "2":
                                // Type "2" expects WeichatData carrying a pay sign map, which is
                                // forwarded as the WeChat payment info.
                                BaseData<WeichatData> weichatData = new Gson().fromJson(response.body(), new TypeToken<BaseData<WeichatData>>() {
                                }.getType());
                                if (weichatData.getData() != null && weichatData.getData().getPaySignMap() != null) {
                                    mView.onWechatPreparedSuccess(weichatData.getData().getPaySignMap());
                                } else {
                                    mView.showToast("微信预订单生成失败");
                                }
                                break;
                            case "3":
                                // Type "3" needs no payment data, so the success code alone
                                // completes the payment.
                                mView.onOrderPaySuccess();
                                break;
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other server code shows the server's own message.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure only shows a toast; no result callback is made.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
