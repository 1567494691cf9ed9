/*
 * Sends a pay request for an existing order and turns the server reply into one of three view
 * outcomes, chosen by the payType value the caller put in the parameters. A loading dialog is
 * shown when the request starts and dismissed first thing on both success and error. Each reply is
 * decoded with Gson twice: once as a plain BaseData to read the status code, then, on success, as
 * the payload type of the chosen payment channel.
 */
package com.valmelia.housekeeping.user.ui.view.vip.presenter;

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
import com.valmelia.housekeeping.user.ui.view.vip.VipPayActivity;

import java.util.Map;

public class VipPayPresenter {

    private MallModel mallModel;
    /**
     * Held as the concrete activity, because besides the payment callbacks the presenter also
     * calls its showDialog, dismiss, showToast and onTokenInvalid.
     */
    private VipPayActivity mView;

    public VipPayPresenter(VipPayActivity view) {
        this.mView = view;
        mallModel = new MallModel();
    }

    /**
     * params goes to MallModel unchanged and must carry payType, which decides how a success reply
     * is read; a payType other than 1, 2 or 3 ends with the dialog closed and no view callback.
     */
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
                // This parse only reads code and message; the data field's shape depends on
                // payType, so the body is parsed again below with the matching type.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        switch (params.get("payType")) {
                            case "1":
                                BaseData<AlipayData> alipayData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayData>>() {
                                }.getType());
                                // A missing data object or empty body aborts with a toast, so the
                                // view never receives an empty Alipay payload.
                                if (alipayData.getData() == null || TextUtils.isEmpty(alipayData.getData().getBody())) {
                                    mView.showToast("支付宝预订单生成失败");
                                    return;
                                }
                                mView.onAlipayPreparedSuccess(alipayData.getData().getBody());
                                break;
                            case "2":
                                BaseData<WeichatData> weichatData = new Gson().fromJson(response.body(), new TypeToken<BaseData<WeichatData>>() {
                                }.getType());
                                // Only the pay sign map is handed on, so its absence is treated as
                                // a failed WeChat pre-order.
                                if (weichatData.getData() == null || weichatData.getData().getPaySignMap() == null) {
                                    mView.showToast("微信预订单生成失败");
                                    return;
                                }
                                mView.onWechatPreparedSuccess(weichatData.getData().getPaySignMap());
                                break;
                            // Type 3 has no third-party step: the success code alone means the
                            // order is paid.
                            case "3":
                                mView.onOrderPaySuccess();
                                break;
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
