/*
 * Queries service categories and a coupon list with GETs that send no uid or token headers.
 * Responses are passed raw to the callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class ClassifyModel {

    /**
     * 查询全部分类
     */
    public void selectAllClassify(Callback callback) {
        // Takes no map, so it always requests the full category list with no parameters.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serverType/getAllServiceType")
                .execute(callback);
    }

    /**
     * 查询分类
     */
    public void selectClassify(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.app.example/user-api/user/api/serverType/getServiceByQuery")
                .params(map)
                .execute(callback);
    }

    /**
     * 查询子分类
     */
    public void selectChildClassify(Map<String, String> map, Callback callback) {
        // The parent category to query comes from the caller's map.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serverType/getServiceByPid")
                .params(map)
                .execute(callback);
    }

    /**
     * Coupon lookup without user headers, unlike the queries in CouponModel, with the map as query
     * parameters.
     */
    public void selectSystemCoupon(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.app.example/user-api/user/api/coupon/queryList")
                .params(map)
                .execute(callback);
    }
}
