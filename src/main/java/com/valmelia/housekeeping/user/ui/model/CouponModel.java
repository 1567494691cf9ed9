/*
 * Wraps the user coupon endpoints: new-member coupons, claiming, usable coupons, and all of a
 * user's coupons. Each is a GET with uid and token headers from UserUtils and the caller's map as
 * query parameters. The callback receives the raw response and does any parsing.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class CouponModel {

    /**
     * 查询新人优惠券
     */
    public void selectNewMemberCoupon(Map<String, String> map, Callback callback) {
        // The user is identified by the headers, so the map only needs query filters.
        OkGo.<String>get("http://api.app.example/user-api/user/api/coupon/getRegCoupons")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(Map<String, String> map, Callback callback) {
        // Claiming changes server state yet is a GET; nothing here stops a second request if the
        // method is called twice.
        OkGo.<String>get("http://api.app.example/user-api/user/api/coupon/receiveCoupon")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询可用优惠券
     */
    public void selectCanUseCoupon(Map<String, String> map, Callback callback) {
        // Same shape as selectUserCoupon; only the endpoint path differs.
        OkGo.<String>get("http://api.app.example/user-api/user/api/coupon/getUserCoupon")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询用户优惠券
     */
    public void selectUserCoupon(Map<String, String> map, Callback callback) {
        // Reads from getUserAllCoupon, a separate path from the usable-coupon query above.
        OkGo.<String>get("http://api.app.example/user-api/user/api/coupon/getUserAllCoupon")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
