/*
 * Fetches the logistics entries for a delivery number and passes the parsed list to the activity.
 * The number is sent under the key "number", and the reply is parsed into
 * BaseData<List<Logistics>>. TOKEN_INVALID goes to onTokenInvalid, and any other code passes on
 * the possibly null list. A network error dismisses the dialog and reports null.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Logistics;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderLogisticsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLogisticsPresenter {

    private OrderLogisticsActivity mView;

    private OrderModel orderModel;

    public OrderLogisticsPresenter(OrderLogisticsActivity mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    public void selectLogistics(String deliveryNo) {
        Map<String, String> map = new HashMap<>();
        // deliveryNo is put into the map as it is.
        map.put("number", deliveryNo);

        orderModel.selectLogistics(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Logistics>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Logistics>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // The code is not checked for SUCCESS here, so failure codes also reach the
                    // success callback, usually with a null list.
                    mView.onGetLogisticsSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the error path dismisses the dialog; after a success the activity has to
                // close any dialog itself.
                mView.dismiss();
                mView.onGetLogisticsSuccess(null);
            }
        });
    }
}
