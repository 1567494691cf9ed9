/*
 * Backs the service-order list fragment with the same request, parse and dispatch pattern: build
 * string params, call OrderModel, parse the Gson BaseData reply, then call back on
 * OrderServiceListFragment. Row actions take an adapter position that is never sent to the server.
 * The callbacks capture it and hand it back unchanged, so the fragment knows which item the result
 * belongs to. The list query calls dismiss() on the fragment first, on both success and failure.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceListFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServiceListPresenter {
    private OrderModel orderModel;
    /**
     * Fragment that receives all results; it is set once in the constructor.
     */
    private OrderServiceListFragment mView;

    public OrderServiceListPresenter(OrderServiceListFragment view) {
        mView = view;
        orderModel = new OrderModel();
    }

    /**
     * 查看用户服务单列表
     *
     * @param params
     */
    public void selectOrderList(Map<String, String> params) {
        // params are built by the caller and passed to the model unchanged.
        orderModel.selectServiceOrderList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // dismiss() runs before parsing, so it happens whatever code comes back.
                mView.dismiss();
                BaseData<ListData<ServiceOrder>> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<ListData<ServiceOrder>>>() {
                        }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Null data or null records collapse to a null list for the fragment, the same
                    // value a network error delivers.
                    if (baseData != null && baseData.getData() != null && baseData.getData().getRecords() != null) {
                        mView.onGetServiceOrderSuccess(baseData.getData().getRecords());
                    } else {
                        mView.onGetServiceOrderSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network error shows no toast here; the fragment only receives null.
                mView.onGetServiceOrderSuccess(null);
            }
        });
    }

    /**
     * 获取订单取消原因
     */
    public void selectCancelReason(int position) {
        // position is not sent; both callbacks capture it and return it with the reasons, so a tap
        // on row 3 yields onGetCancelReasonSuccess(reasons, 3) or onGetCancelReasonSuccess(null,
        // 3).
        orderModel.selectCancelReason(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<String>> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<List<String>>>() {
                        }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Non-token error codes still reach the success handler, with getData()
                    // possibly null.
                    mView.onGetCancelReasonSuccess(baseData.getData(), position);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCancelReasonSuccess(null, position);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param userOrderId
     * @param reason
     */
    public void cancelOrder(long userOrderId, String reason, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userOrderId", String.valueOf(userOrderId));
        // remark is left out when the reason is null or empty.
        if (!TextUtils.isEmpty(reason)) {
            params.put("remark", reason);
        }

        // uid comes from the UserUtils singleton at call time.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        orderModel.cancelOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // On success only the captured position is reported back; no server data
                        // is read.
                        mView.onCancelOrderSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any other code shows the server message, and the position is not
                        // reported.
                        mView.showToast(baseData.getMessage());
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
     * 完成订单
     *
     * @param userOrderId
     */
    public void finishOrder(long userOrderId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userOrderId", String.valueOf(userOrderId));

        // Same uid source as cancelOrder; no remark is sent when finishing.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        orderModel.finishOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The captured position tells the fragment which row finished.
                        mView.onFinishOrderSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
