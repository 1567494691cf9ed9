/*
 * Drives the integral-mall order screen: it fetches the user's default address and the lucky-charm
 * discount for a product, then submits the order. Each method builds a string parameter map, hands
 * it to a model together with a ResponseCallback, parses the raw body with Gson into a typed
 * BaseData and reports back to the activity. A TOKEN_INVALID code is routed to onTokenInvalid. On
 * a network error, the address and discount lookups report null through their success callbacks,
 * so the view has to handle a null payload. Only placeOrder shows a progress dialog, and it
 * dismisses it on both success and error.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.LuckyCharmDiscount;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.AddressModel;
import com.valmelia.housekeeping.user.ui.model.LuckyCharmModel;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPlaceOrderActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralPlaceOrderPresenter {

    /**
     * The activity that receives every result. It is set once in the constructor and used from the
     * network callbacks.
     */
    private IntegralPlaceOrderActivity mView;

    private AddressModel addressModel;
    private LuckyCharmModel luckyCharmModel;
    private MallModel mallModel;

    public IntegralPlaceOrderPresenter(IntegralPlaceOrderActivity view) {
        mView = view;
        addressModel = new AddressModel();
        luckyCharmModel = new LuckyCharmModel();
        mallModel = new MallModel();
    }

    /**
     * The user id is taken from the UserUtils singleton at call time and sent as the only
     * parameter.
     */
    public void selectDefaultAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        addressModel.selectDefaultAddress(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic payload type for Gson, because BaseData is used
                // raw here and getData() still has to be cast.
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData<UserAddress>>() {
                }.getType());
                // Any code other than TOKEN_INVALID, including a server-side failure code, goes to
                // the success callback with whatever getData() holds, which may be null.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDefaultAddressSuccess((UserAddress) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure is reported as "no default address" through the same callback
                // with null.
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    public void selectLuckyCharmDiscount(int productId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // Both ids are sent as decimal strings, for example productId 12 becomes "12".
        map.put("productId", String.valueOf(productId));
        luckyCharmModel.selectLuckyCharmDiscount(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData<LuckyCharmDiscount>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // As with the address, every non-token code is treated as a result, so the
                    // discount passed on may be null.
                    mView.onGetLuckyCharmDiscountSuccess((LuckyCharmDiscount) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure is reported as "no discount" with null.
                mView.onGetLuckyCharmDiscountSuccess(null);
            }
        });
    }

    /**
     * The caller builds the order parameters, and they are forwarded without change.
     */
    public void placeOrder(Map<String, String> params) {
        mallModel.placeOrder(params, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens when the request starts, and both onSuccess and onError dismiss
                // it before doing anything else.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes even if the server rejects
                // the order.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData<PrepareOrder>>() {
                }.getType());
                // Unlike the two lookups, SUCCESS is checked explicitly here. Any other code shows
                // the server's message instead of reaching onPlaceOrderSuccess.
                switch (data.getCode()) {
                    case RequestCode.TOKEN_INVALID: {
                        mView.onTokenInvalid();
                    }
                    break;

                    case RequestCode.SUCCESS: {
                        mView.onPlaceOrderSuccess((PrepareOrder) data.getData());
                    }
                    break;

                    default: {
                        mView.showToast(data.getMessage());
                    }
                    break;

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Transport failures show a fixed string resource rather than a server message.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
