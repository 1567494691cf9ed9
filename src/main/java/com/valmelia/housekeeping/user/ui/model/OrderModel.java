/*
 * Sends the signed-in user's order requests to the user API through OkGo. These cover service
 * orders, points-store orders, card coupons and reservations. Each method builds one request,
 * attaches uid and token headers read from the UserUtils singleton at call time, adds the caller's
 * values, and hands the response to the supplied Callback; nothing is returned or kept. GET
 * methods put the map into the query string, selectLogistics posts it as form fields, and
 * reverseOrder turns it into a JSON body with Gson. With no shared state, calls may come in any
 * order, but the headers reflect whichever user UserUtils holds at the moment of each call.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Has no fields, so one instance can be shared across screens or a new one made each time without
 * any difference in behaviour.
 */
public class OrderModel {

    /**
     * 获取服务工单列表
     */
    public void selectServiceOrderList(Map<String, String> params, Callback callback) {
        // Whatever keys params holds are copied into the query string unchecked; execute starts
        // the request asynchronously and returns at once, so results arrive only through the
        // callback.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/pageServiceOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取工单详情
     */
    public void selectServiceOrderDetail(Map<String, String> params, Callback callback) {
        // Uses the same header pattern as the list call; which order is fetched depends only on
        // what the caller puts in params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/serviceOrderDetail")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取积分工单列表
     */
    public void selectIntegralOrderList(Map<String, String> params, Callback callback) {
        // Points-store orders use a separate endpoint from service orders, but the headers and
        // query handling are identical.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/pageStoreOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 修改工单的服务时间
     */
    public void updateServiceTime(Map<String, String> params, Callback callback) {
        // Although this changes an order, it is a GET, so the new time and order key travel in the
        // URL query string rather than a body.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/updateOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取取消原因
     */
    public void selectCancelReason(Callback callback) {
        // Takes no params, so only the two identity headers go out and the reply depends on the
        // server and the current user alone.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/cancelComment")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 取消工单
     */
    public void cancelOrder(Map<String, String> params, Callback callback) {
        // Also a GET with its values in the query string; the caller learns whether the
        // cancellation succeeded only inside the callback.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/cancelOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取积分订单详情
     */
    public void selectIntegralOrderDetail(Map<String, String> params, Callback callback) {
        // Uses the points-store detail endpoint, separate from selectServiceOrderDetail, so the
        // two detail kinds must not be swapped.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/getStoreOrderDetail")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 积分确认收货
     */
    public void integralConfirmComplete(Map<String, String> params, Callback callback) {
        // Confirms receipt for a points-store order; identifying values go in the query string
        // with the usual identity headers.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/confirmReceipt")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询物流信息
     */
    public void selectLogistics(Map<String, String> params, Callback callback) {
        // This is a POST that still uses params(), so OkGo sends the map as form fields in the
        // body, not as JSON like reverseOrder.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/queryExpressInformation")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 完成工单
     */
    public void finishOrder(Map<String, String> params, Callback callback) {
        // Same GET pattern as cancelOrder; any state change happens on the server and is reported
        // only through the callback.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/finishOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取卡券列表
     */
    public void selectMealOrder(Map<String, String> params, Callback callback) {
        // Lists the user's card coupons; paging or filter values, if any, are whatever the caller
        // supplies in params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/pageServiceMeal")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 卡券退款
     */
    public void cancelMealOrder(Map<String, String> params, Callback callback) {
        // Requests a coupon refund with a GET, so the coupon key sits in the URL query string.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/refundServiceMeal")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 使用卡券
     */
    public void useMealService(Map<String, String> params, Callback callback) {
        // Redeems a coupon through the same header and query pattern as the other coupon calls.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/order/useServiceMeal")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 预约工单
     */
    public void reverseOrder(Map<String, Object> params, Callback callback) {
        // params here is Map<String, Object>, so non-string values keep their type: for example
        // {"count": 2} is sent as the JSON body {"count":2}, not "2". A new Gson is built for each
        // call.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/reverseOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
