/*
 * Sends the current user's account requests: reading the account, updating it and the lookup
 * behind getEChatInfo. Each request is tagged with the uid and token headers taken from UserUtils
 * at call time, and the response goes to the caller's Callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class UserModel {

    /**
     *  我的信息获取接口
     *
     * @param map
     * @param callback
     */
    public void selectUserinfo(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/getUserAccount")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     *  保存个人信息
     *
     * @param map
     * @param callback
     */
    public void saveUserinfo(Map<String, String> map, Callback callback) {
        // The update is a POST whose body is the map serialised by Gson into a JSON object, so
        // every value stays a string; for example, age=30 goes out as "30".
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/user/updateUser")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     *  获取E聊的用户名信息
     *
     * @param map
     * @param callback
     */
    public void getEChatInfo(Map<String, String> map, Callback callback) {
        // Uses the same headers as the other two methods, and the map entries become query
        // parameters.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/imUser")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

}
