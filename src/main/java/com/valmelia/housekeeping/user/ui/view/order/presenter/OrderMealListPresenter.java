/*
 * Loads meal orders for a list fragment and cancels a meal order, both through OrderModel. The
 * list request forwards the fragment's params, dismisses the dialog first, and turns a missing
 * body, payload or records list into null, so the fragment sees one empty signal. Cancelling sends
 * the user id and order id and shows a toast before it notifies the fragment. TOKEN_INVALID on
 * either request goes to onTokenInvalid.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MealOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderMealListFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderMealListPresenter {

    private OrderMealListFragment mView;

    private OrderModel orderModel;

    public OrderMealListPresenter(OrderMealListFragment mView) {
        this.mView = mView;
        orderModel = new OrderModel();
    }

    /**
     * params comes entirely from the fragment; the body is null-checked before its code is read.
     */
    public void selectMealOrder(Map<String, String> params) {
        orderModel.selectMealOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<ListData<MealOrder>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<ListData<MealOrder>>>() {
                        }.getType());
                // A null body skips the token check and reaches the null-list branch below.
                if (data != null && data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // A missing body, payload or records list all give null. Records present under
                    // any non-token code are still delivered.
                    if (data == null || data.getData() == null || data.getData().getRecords() == null) {
                        mView.onGetMealOrderSuccess(null);
                    } else {
                        mView.onGetMealOrderSuccess(data.getData().getRecords());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network failure reports null with no toast, so the fragment treats it like an
                // empty result.
                mView.onGetMealOrderSuccess(null);
            }
        });
    }

    /**
     * Both ids are sent as decimal strings under uid and id; for example, order 7 sends id="7".
     */
    public void cancelMealOrder(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("id", String.valueOf(id));
        orderModel.cancelMealOrder(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // On SUCCESS a toast appears before the fragment callback runs. TOKEN_INVALID goes
                // to expired-login handling, and other codes show the server message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast("操作成功");
                        mView.onCancelMealOrderSuccess();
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
                // A network error only shows a toast; the fragment is not told that the cancel
                // failed.
                mView.showToast(R.string.network_error);
            }
        });
    }

}
