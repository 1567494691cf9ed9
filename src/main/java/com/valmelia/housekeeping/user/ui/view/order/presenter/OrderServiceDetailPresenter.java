/*
 * Drives the service-order detail screen. Each public method builds a string parameter map and
 * passes it to OrderModel or MerchantModel with an anonymous ResponseCallback. On a reply, Gson
 * parses the body into a BaseData wrapper and the result goes to the OrderServiceDetailActivity
 * given to the constructor. Every success callback checks for TOKEN_INVALID first and sends that
 * case to onTokenInvalid. The only shared state is the view and the two models set in the
 * constructor, so the methods are independent and may be called in any order.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.OrderModel;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServiceDetailPresenter {
    private OrderModel orderModel;
    private MerchantModel merchantModel;
    /**
     * View that receives every callback result; it is set once in the constructor and never
     * reassigned.
     */
    private OrderServiceDetailActivity mView;

    public OrderServiceDetailPresenter(OrderServiceDetailActivity view) {
        mView = view;
        orderModel = new OrderModel();
        merchantModel = new MerchantModel();
    }

    /**
     * 根据订单ID，查询服务订单详情
     *
     * @param orderId
     */
    public void selectServiceOrderDetail(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        // The callback runs when the request finishes, so this method returns before the view
        // hears anything.
        orderModel.selectServiceOrderDetail(params, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the ServiceOrder type argument at
                // runtime; with a plain BaseData class Gson would build the data field as a
                // generic map instead of a ServiceOrder.
                BaseData<ServiceOrder> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<ServiceOrder>>() {
                        }.getType());
                // Only the token code is tested here: any other code, including server error
                // codes, forwards getData(), which may be null, to the success handler.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetServiceOrderDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows a toast and still calls the success handler with null,
                // so the view must accept a null order.
                mView.showToast(R.string.network_error);
                mView.onGetServiceOrderDetailSuccess(null);
            }
        });
    }

    /**
     * 查询商户IM
     *
     * @param shopId
     */
    public void selectMerchantIM(long shopId) {
        Map<String, String> params = new HashMap<>();
        // shopId is sent as its decimal text; for example, 42 becomes "42".
        params.put("shopId", String.valueOf(shopId));

        merchantModel.selectMerchantIM(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<EChatInfo> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                        }.getType());
                // Unlike the detail query, this query checks SUCCESS explicitly, and any other
                // non-token code shows the server's message instead of passing data on.
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onGetMerchantIMSuccess(baseData.getData());
                } else if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the method only shows a toast; onGetMerchantIMSuccess is not called,
                // so the view gets no null result here.
                mView.showToast("获取商户通讯信息失败");
            }
        });
    }

    /**
     * Sends the caller-built params unchanged, so the caller chooses every key the server
     * receives.
     */
    public void updateServiceTime(Map<String, String> params) {
        orderModel.updateServiceTime(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw BaseData type is enough because only the code and message are read from
                // this reply.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onUpdateServiceTimeSuccess();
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

    /**
     * 获取订单取消原因
     */
    public void selectCancelReason() {
        orderModel.selectCancelReason(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<String>> baseData = new Gson()
                        .fromJson(response.body(), new TypeToken<BaseData<List<String>>>() {
                        }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // For non-token error codes the reasons list may be null, and the view
                    // receives it as is.
                    mView.onGetCancelReasonSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows no toast; the view only receives a null list of reasons.
                mView.onGetCancelReasonSuccess(null);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param userOrderId
     * @param reason
     */
    public void cancelOrder(long userOrderId, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("userOrderId", String.valueOf(userOrderId));
        // remark is left out of the map when the reason is null or empty, so no blank remark is
        // sent.
        if (!TextUtils.isEmpty(reason)) {
            params.put("remark", reason);
        }
        // The current user id is read from the UserUtils singleton at call time and sent as its
        // decimal text under uid.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        orderModel.cancelOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Success reports no data; the view is only told that the cancel went
                        // through.
                        mView.onCancelOrderSuccess();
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

    /**
     * 完成订单
     *
     * @param userOrderId
     */
    public void finishOrder(long userOrderId) {
        Map<String, String> params = new HashMap<>();
        params.put("userOrderId", String.valueOf(userOrderId));
        // Same parameter shape as cancelOrder, but with no remark.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        orderModel.finishOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // Success carries no payload, so the view gets only the signal.
                        mView.onFinishOrderSuccess();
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
