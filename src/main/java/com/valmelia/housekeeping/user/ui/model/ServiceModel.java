/*
 * Sends the service browsing, scheduling, pricing and ordering requests to the user API through
 * OkGo. Browsing calls send no identity headers and only query parameters, so they do not depend
 * on UserUtils holding a user. Calls tied to the user, such as details, follows, dates, times,
 * queue, pricing and ordering, add uid and token from UserUtils. The last three methods serialize
 * a parameter object to a JSON body with Gson, and every method hands the raw response to the
 * caller's Callback without returning anything.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.ui.view.order.params.CalculatePriceParam;
import com.valmelia.housekeeping.user.ui.view.service.params.CheckTimeParams;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Holds no fields, so instances are interchangeable and calls may be issued in any order.
 */
public class ServiceModel {

    /**
     * 筛选支持的服务
     */
    public void selectSupportService(Map<String, String> params, Callback callback) {
        // Sends no uid or token headers, so this works the same whether or not a user is signed
        // in.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getServiceByQuery")
                .params(params)
                .execute(callback);
    }

    /**
     * 按条件查询服务列表
     */
    public void selectServiceByConditions(Map<String, String> params, Callback callback) {
        // A header-free query; filters and paging come only from params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getPageByQuery")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询服务详情
     */
    public void selectServiceDetail(Map<String, String> params, Callback callback) {
        // Unlike the other lookups, the detail call includes identity headers, so the server can
        // tell which user is asking.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getById")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询服务规格
     */
    public void selectServiceSku(Map<String, String> params, Callback callback) {
        // Header-free GET for the specification options of a service.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getFormat")
                .params(params)
                .execute(callback);
    }

    /**
     * Carries the identity headers because following belongs to the current user; the target's key
     * goes in the query string.
     */
    public void collectService(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/payAttentionToShop")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询关注的服务
     */
    public void selectFollowService(Map<String, String> params, Callback callback) {
        // Lists followed services for the user named in the headers.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/userStore/getFollowService")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询今日推荐的服务
     */
    public void selectTodayService(Map<String, String> params, Callback callback) {
        // Header-free, so the recommendations do not vary with the signed-in user as far as this
        // request shows.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/queryTodaySRecommendation")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询服务人员的服务
     */
    public void selectTechService(Map<String, String> params, Callback callback) {
        // Header-free GET; which staff member is queried comes from params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getWorkUserList")
                .params(params)
                .execute(callback);
    }

    /**
     * 查询商家推荐的服务
     */
    public void selectMerchantSupportService(Map<String, String> params, Callback callback) {
        // Header-free GET for a merchant's recommended services.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getShopRecommendList")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商户的所有服务
     */
    public void selectMerchantService(Map<String, String> params, Callback callback) {
        // Header-free GET listing all of a merchant's services.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getShopList")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务人员的时间表
     */
    public void selectMerchantTimes(Map<String, String> params, Callback callback) {
        // Header-free GET against the workUser path rather than server.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/getWorkUserTimeList")
                .params(params)
                .execute(callback);
    }

    /**
     * 按两级分类查询筛选条件和服务
     */
    public void selectFilterAndServiceCombine(Map<String, String> params, Callback callback) {
        // One request returns both the filter options and the services for the two category levels
        // given in params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/queryServerByTwoTypeGroupByCheck")
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务日期
     */
    public void selectServiceDate(Map<String, String> params, Callback callback) {
        // Sends identity headers, so the available dates may depend on the current user.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getServicesReserveDay")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务时间
     */
    public void selectServiceTimes(Map<String, String> params, Callback callback) {
        // Same pattern as selectServiceDate; the chosen date would be among the caller's params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getServicesReserveTimes")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务人员排队情况
     */
    public void selectQueueSize(Map<String, String> params, Callback callback) {
        // Sends identity headers and the caller's params to the service-staff endpoint.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getServiceUser")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 计算价格
     */
    public void calculatePrice(CalculatePriceParam params, Callback callback) {
        // Gson serializes the fields of the param object into the JSON body; placeOrder takes the
        // same type, so one object can serve both a quote and the final order.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/serviceOrderCalculationPrice")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 下单
     */
    public void placeOrder(CalculatePriceParam params, Callback callback) {
        // Uses the same body format as calculatePrice, sent to the order-placing endpoint.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/servicePlaceOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 查询服务时间状态
     */
    public void checkTime(CheckTimeParams params, Callback callback) {
        // Posts a CheckTimeParams object serialized by Gson to read the service time state.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/searchServiceState")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
