/*
 * Sends recharge and billing requests for the signed-in user through OkGo. It lists recharge
 * packages, places a recharge order as a JSON POST, and pages the balance and points bills with
 * GET queries. Each call adds uid and token headers from UserUtils and passes the response to the
 * caller's Callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Stateless; each method fires one asynchronous request and returns immediately.
 */
public class RechargeModel {

    /**
     * 查询充值套餐
     */
    public void selectRechargeMeal(Callback callback) {
        // Takes no params, so only the identity headers are sent.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/vipMember/queryRechargeList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 下充值单
     */
    public void placeRechargeOrder(Map<String, String> params, Callback callback) {
        // Posts to the order endpoint, not the vipMember one; the map becomes a JSON object whose
        // values are all strings.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/order/payPlaceOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取充值账单
     */
    public void selectRechargeBill(Map<String, String> params, Callback callback) {
        // Bill paging relies entirely on the keys the caller places in params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/accountList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取积分账单
     */
    public void selectIntegralBill(Map<String, String> params, Callback callback) {
        // Same shape as selectRechargeBill, against the points account list.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/pointAccountList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
