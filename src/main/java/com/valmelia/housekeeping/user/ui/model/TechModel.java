/*
 * Builds the requests behind the technician screens: nearby search, detail, follow, schedule, list
 * and followed list. Each is an OkGo GET whose caller-supplied map becomes query parameters and
 * whose response goes to the caller's Callback. Only selectNearlyTech is sent without identity.
 * The other five attach the current user id and token from UserUtils as uid and token headers,
 * read at call time. No state is held between calls.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class TechModel {

    /**
     * 查询附近的技能大拿
     *
     * @param map
     * @param callback
     */
    public void selectNearlyTech(Map<String, String> map, Callback callback) {
        // Sent without uid or token headers, so no user identity goes with this search.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/queryNearbyWorkUser")
                .params(map)
                .execute(callback);
    }

    /**
     * 查询技能大拿详情
     *
     * @param map
     * @param callback
     */
    public void selectTechDetail(Map<String, String> map, Callback callback) {
        // The identity headers come from the UserUtils singleton when this runs, so the request
        // reflects whoever is logged in at that moment.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/getWorkUserDetail")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 收藏技师
     *
     * @param map
     * @param callback
     */
    public void collectTech(Map<String, String> map, Callback callback) {
        // The follow action travels entirely in the map's query parameters on a GET, the same
        // request shape as the read methods here.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/payAttentionToTechnicians")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询技能大拿时间安排
     *
     * @param map
     * @param callback
     */
    public void selectTechTime(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/getWorkUserTime")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 技能大拿列表
     * @param map
     * @param callback
     */
    public void selectTech(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/workUser/getWorkUserList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
    /**
     * 查询关注的技能大拿
     * @param map
     * @param callback
     */
    public void selectFollowTech(Map<String, String> map, Callback callback){
        // Unlike the other methods, this endpoint is under the userStore path rather than
        // workUser.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/userStore/getFollowWork")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
