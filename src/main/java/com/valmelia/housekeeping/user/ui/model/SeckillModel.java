/*
 * Sends the seckill requests: home and time configuration, service listing and detail, reminders,
 * price calculation and order placement. Every request carries the uid and token from UserUtils.
 * Read calls use GET with query parameters, while reminder, price and order calls post a
 * Gson-built JSON body from an Object-valued map. The code does not enforce the price-then-order
 * sequence; each call is independent and answers only through its Callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class SeckillModel {

    /**
     * Both configuration calls take no input and send only the identity headers.
     */
    public void selectSeckillHomeConfig(Callback callback) {
        OkGo
                .get("https://api.homeservice.example/user-api/user/api/seckill/serviceHomeList")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    public void selectSeckillTimeConfig(Callback callback) {
        OkGo
                .get("https://api.homeservice.example/user-api/user/api/seckill/config")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    public void selectSeckillService(Map<String, String> map, Callback callback) {
        OkGo
                .get("https://api.homeservice.example/user-api/user/api/seckill/serviceList")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * Values keep their runtime JSON types, so an id stored as a Long is sent as a number, not a
     * string.
     */
    public void setSeckillServiceRemind(Map<String, Object> map, Callback callback) {
        OkGo
                .post("https://api.homeservice.example/user-api/user/api/seckill/remind")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * Builds the same body shape as setSeckillServiceRemind; only the target endpoint differs.
     */
    public void cancelSeckillServiceRemind(Map<String, Object> map, Callback callback) {
        OkGo
                .post("https://api.homeservice.example/user-api/user/api/seckill/unRemind")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * The only method here that takes a plain String. It sends one query parameter named id, with
     * the value passed through untouched.
     */
    public void selectSeckillServiceDetail(String id, Callback callback) {
        OkGo
                .get("https://api.homeservice.example/user-api/user/api/seckill/serviceDetail")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", id)
                .execute(callback);
    }

    public void seckillPlaceOrder(Map<String, Object> map, Callback callback) {
        OkGo
                .post("https://api.homeservice.example/user-api/user/api/seckill/get")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * Sends the same kind of Object-valued JSON body as seckillPlaceOrder, so one map can be
     * reused to price and then order.
     */
    public void seckillCalculatePrice(Map<String, Object> map, Callback callback) {
        OkGo
                .post("https://api.homeservice.example/user-api/user/api/seckill/money")
                .headers("uid", UserUtils.getInstance().getUserId() + "")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }
}
