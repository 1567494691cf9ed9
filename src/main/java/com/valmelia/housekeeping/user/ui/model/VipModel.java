/*
 * Issues the membership requests, all as GETs that report to the caller's Callback. The coupon
 * list is fetched without identity. The price query and the pre-pay order creation send the uid
 * and token headers taken from UserUtils.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class VipModel {

    /**
     * 查询vip优惠券展示
     *
     * @param callback
     */
    public void selectVipCoupon(Callback callback) {
        // No map and no identity headers are sent, so this call does not depend on UserUtils
        // state.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/vipMember/queryVipList")
                .execute(callback);
    }

    /**
     * 查询当前vip价格
     *
     * @param map
     * @param callback
     */
    public void selectVipPrice(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/vipMember/getVipMember")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 生成开通vip的预支付订单
     *
     * @param map
     * @param callback
     */
    public void createOpenVipOrder(Map<String, String> map, Callback callback) {
        // Order creation uses the same GET shape as the price query, with every order detail
        // carried in the map's query parameters.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/vipMember/buyMembership")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
