/*
 * Sends a payment request for an order and turns the reply into the next step for a
 * ServiceConfirmPayActivity. payOrder opens a dialog and calls MallModel.payOrder; both callbacks
 * close that dialog. On success the body is parsed twice: first as a bare BaseData to read the
 * code, then, for a successful code, as the data type that matches the payType parameter. That
 * data is either an Alipay order string or a WeChat sign map, or for payType 3 a direct success
 * notice.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AlipayData;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.WeichatData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;

import java.util.Map;

public class ServiceConfirmPayPresenter {

    private MallModel mallModel;
    private ServiceConfirmPayActivity mView;

    public ServiceConfirmPayPresenter(ServiceConfirmPayActivity view){

        this.mView = view;
        mallModel = new MallModel();

    }

    public void payOrder(Map<String,String> params) {

        // The dialog opened here is closed in both onSuccess and onError.
        mView.showDialog();
        mallModel.payOrder(params,new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                // This first parse reads only the code and message. The shape of the data depends
                // on payType, so it is parsed again inside the SUCCESS case.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        // params must contain payType, because switching on a null String throws
                        // NullPointerException. A payType other than "1", "2" or "3" matches no
                        // case, and the activity then receives no result call.
                        switch ((String) params.get("payType")){
                            case "1":

                                // For payType "1" the reply is parsed as AlipayData. Its body is
                                // forwarded only when it is non-null and non-empty; otherwise a
                                // failure toast is shown.
                                baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<AlipayData>>(){}.getType());
                                if(baseData.getData() != null && !TextUtils.isEmpty(((AlipayData) baseData.getData()).getBody())){

                                    mView.onAlipayPreparedSuccess(((AlipayData) baseData.getData()).getBody());

                                }else{
                                    mView.showToast("支付宝预订单生成失败");
                                }

                                break;

                            case "2":

                                // For payType "2" the reply is parsed as WeichatData, and its
                                // PaySignMap is forwarded only when present.
                                baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<WeichatData>>(){}.getType());
                                if(baseData.getData() != null && ((WeichatData) baseData.getData()).getPaySignMap() != null){

                                    mView.onWechatPreparedSuccess(((WeichatData) baseData.getData()).getPaySignMap());

                                }else{
                                    mView.showToast("微信预订单生成失败");
                                }

                                break;

                            case "3":

                                // For payType "3" no data is read; the payment is reported as
                                // finished at once.
                                mView.onOrderPaySuccess();

                                break;
                        }
                        break;

                    case RequestCode.TOKEN_INVALID:

                        mView.onTokenInvalid();

                        break;

                    default :
                        // Any code other than SUCCESS or TOKEN_INVALID shows the server's own
                        // message.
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
