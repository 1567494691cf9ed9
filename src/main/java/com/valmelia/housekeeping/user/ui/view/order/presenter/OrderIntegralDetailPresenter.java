/*
 * Loads the detail of one integral order and confirms its completion. Each request builds a small
 * string map and sends it through OrderModel, and Gson parses the reply into BaseData. A
 * TOKEN_INVALID code goes to the activity's onTokenInvalid. A failed load still reaches the detail
 * callback, with null after a network error, so the screen always hears back. A failed
 * confirmation only shows a toast.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderIntegralDetailPresenter {

    private OrderIntegralDetailActivity mView;

    private OrderModel orderModel;

    public OrderIntegralDetailPresenter(OrderIntegralDetailActivity mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * Any code other than TOKEN_INVALID, failure codes included, passes data.getData() on, so the
     * activity has to cope with a null order.
     */
    public void selectOrderDetail(long orderId) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string under storeOrderId; for example, 42 becomes "42".
        map.put("storeOrderId", String.valueOf(orderId));

        orderModel.selectIntegralOrderDetail(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<IntegralOrder> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<IntegralOrder>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetIntegralOrderDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null tells the success callback that the load failed.
                mView.onGetIntegralOrderDetailSuccess(null);
            }
        });
    }

    /**
     * Sends the order id together with the current user's id; only a SUCCESS code notifies the
     * activity, and no dialog is dismissed here.
     */
    public void confirmComplete(long orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeOrderId", String.valueOf(orderId));
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        orderModel.integralConfirmComplete(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onConfirmCompleteSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        //登录凭证失败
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

}
