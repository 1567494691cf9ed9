/*
 * Drives the lucky charm payment screen: it looks up the user's default address, places a prepaid
 * or a surplus lucky charm order, and pays an order. Each call goes through a model with a
 * ResponseCallback, parses the JSON body with Gson into BaseData, and picks a method on the
 * activity by result code. Order placement returns the PrepareOrder together with the caller's
 * payType. payOrder first reads only the code, then parses the body again into the Alipay or
 * WeChat shape chosen by the request's payType.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AlipayData;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.bean.WeichatData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.model.LuckyCharmModel;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmPayActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LuckyCharmPayPresenter {
    private LuckyCharmPayActivity mView;
    private AddressModel addressModel;
    private LuckyCharmModel luckyCharmModel;
    private MallModel mallModel;

    public LuckyCharmPayPresenter(LuckyCharmPayActivity view) {
        mView = view;
        addressModel = new AddressModel();
        luckyCharmModel = new LuckyCharmModel();
        mallModel = new MallModel();
    }

    /**
     * Asks for the logged-in user's default address, keyed by uid. Any code other than
     * token-invalid passes the data on as is, which may be null. A network error also reports
     * null, so the view still gets an address callback when the request fails.
     */
    public void selectDefaultAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.selectDefaultAddress(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the generic type, so Gson builds a UserAddress inside
                // BaseData. The raw BaseData variable is why getData needs a cast.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<UserAddress>>() {
                }.getType());
                // 20107: token invalid
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDefaultAddressSuccess((UserAddress) data.getData());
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
     * The map is forwarded unchanged. This method does not put payType into the request; the
     * callback captures it and hands it back with the order.
     */
    public void placePrepareLuckyCharmOrder(Map<String, String> map, int payType) {
        luckyCharmModel.placePrepareLuckyCharmOrder(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                }.getType());
                // 10200: success, 20107: token invalid
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onPlaceOrderSuccess((PrepareOrder) data.getData(), payType);

                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows the server's message text, for example a rejected
                        // order.
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the view gets a fixed string resource, because there is no
                // server message to show.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Handles the response exactly like placePrepareLuckyCharmOrder but calls the model's surplus
     * order method. Both report through onPlaceOrderSuccess, so the view cannot tell from that
     * callback which of the two placed the order.
     */
    public void placeSurplusLuckyCharmOrder(Map<String, String> map, int payType) {
        luckyCharmModel.placeSurplusLuckyCharmOrder(map, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onPlaceOrderSuccess((PrepareOrder) data.getData(), payType);

                        break;
                    case RequestCode.TOKEN_INVALID:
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * The map must contain payType as "1", "2" or "3". switch on a null String throws
     * NullPointerException, and any other value reaches no view callback on success.
     */
    public void payOrder(Map<String, String> map) {
        mallModel.payOrder(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows a progress dialog when the request starts; onSuccess and onError both
                // dismiss it, so it closes whatever the outcome.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // This first parse reads only the code and message. The shape of data depends on
                // payType, so the body is parsed again below.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // payType: 1 Alipay, 2 WeChat, 3 paid directly
                        switch (map.get("payType")) {
                            case "1":
                                BaseData<AlipayData> alipayData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AlipayData>>() {
                                }.getType());
                                // Alipay needs both non-null data and a non-empty body. A null
                                // body or an empty string shows a toast instead of starting
                                // payment.
                                if (alipayData.getData() != null && !TextUtils.isEmpty(alipayData.getData().getBody())) {
                                    mView.onAlipayPreparedSuccess(alipayData.getData().getBody());
                                } else {
                                    mView.showToast("支付宝预订单生成失败");
                                }
                                break;
                            case "2":
                                BaseData<WeichatData> wechatData = new Gson().fromJson(response.body(), new TypeToken<BaseData<WeichatData>>() {
                                }.getType());
                                // WeChat needs a non-null paySignMap, which goes to the view as a
                                // WeichatPayInfo.
                                if (wechatData.getData() != null && wechatData.getData().getPaySignMap() != null) {
                                    mView.onWechatPreparedSuccess(wechatData.getData().getPaySignMap());
                                } else {
                                    mView.showToast("微信预订单生成失败");
                                }
                                break;
                            case "3":
                                // Type 3 has no payment payload to parse; the success code alone
                                // is reported as paid.
                                mView.onOrderPaySuccess();
                                break;
                        }
                        break;
                    // Token-invalid is checked only after dismiss, so the dialog is already closed
                    // when the view handles it.
                    case RequestCode.TOKEN_INVALID:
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
                // Closes the dialog opened in onStart before showing the network error.
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
