/*
 * Requests the lucky-coin data and purchases: discount, package list, the user's coins, and two
 * kinds of purchase order. All five methods are GETs with uid and token headers read from
 * UserUtils at call time. Every method except selectLuckyCharmMeal also sends the map as query
 * parameters. The callback gets the raw response, so parsing and any next step belong to the
 * caller.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class LuckyCharmModel {

    /**
     * 查询幸运优惠
     */
    public void selectLuckyCharmDiscount(Map<String, String> map, Callback callback) {
        // Inputs for the discount query come only from the map.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userLucky/getLuckyReduce")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询幸运套餐
     */
    public void selectLuckyCharmMeal(Callback callback) {
        // Takes no map, so only the auth headers go out.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userLucky/getVipLucky")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询用户幸运币
     */
    public void selectUserLuckyCharm(Map<String, String> map, Callback callback) {
        // The user is named by the uid header; the map adds any extra filters.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userLucky/getUserVipLucky")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 下达幸运币预支订单
     */
    public void placePrepareLuckyCharmOrder(Map<String, String> map, Callback callback) {
        // Placing an order is a GET as well; calling twice sends two requests.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userLucky/buyLucky")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 下达购买剩余幸运币订单
     */
    public void placeSurplusLuckyCharmOrder(Map<String, String> map, Callback callback) {
        // Differs from the advance order only in path, buyLuckyAllAmount versus buyLucky; the map
        // is forwarded the same way.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userLucky/buyLuckyAllAmount")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
