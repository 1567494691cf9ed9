/*
 * Handles the points-mall requests. Product search and detail are GETs with query parameters,
 * while placing and paying an order are POSTs whose body is the map as JSON. Product search sends
 * no auth headers; the other three send uid and token.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class MallModel {

    /**
     * 查询积分商品
     */
    public void selectIntegralGoods(Map<String, String> map, Callback callback) {
        // No auth headers are attached, unlike the detail query below.
        OkGo.<String>get("http://api.app.example/user-api/user/api/storeProduct/getStoreProductByQuery")
                .params(map)
                .execute(callback);
    }

    /**
     * 下达商城订单
     */
    public void placeOrder(Map<String, String> map, Callback callback) {
        // The order fields go as a Gson JSON object, so every value is sent as a string.
        OkGo.<String>post("http://api.app.example/user-api/user/api/order/storePlaceOrder")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 支付商城订单
     */
    public void payOrder(Map<String, String> map, Callback callback) {
        // Also a JSON POST; the order to pay is identified only by the map's contents.
        OkGo.<String>post("http://api.app.example/user-api/user/api/order/pay")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 查询商品详情
     */
    public void selectGoodDetail(Map<String, String> map, Callback callback) {
        // The detail query, unlike the search, sends the uid and token headers.
        OkGo.<String>get("http://api.app.example/user-api/user/api/storeProduct/getStoreProductById")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
