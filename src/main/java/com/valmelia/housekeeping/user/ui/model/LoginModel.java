/*
 * Covers account requests. Login and registration POST the map as a JSON body, while sending a
 * verification code, binding a phone and updating a password are GETs with query parameters. Only
 * bindTelephone attaches uid and token headers, so it is the only call that needs a signed-in
 * user.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class LoginModel {

    /**
     * 登录
     */
    public void login(Map<String, String> map, Callback callback) {
        // No auth headers: credentials come only from the map, serialized to JSON by Gson.
        OkGo.<String>post("http://api.app.example/user-api/user/api/common/login")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Map<String, String> map, Callback callback) {
        // The phone number and any code type come from the map; nothing here throttles repeated
        // sends.
        OkGo.<String>get("http://api.app.example/user-api/user/api/common/sendMsgCode")
                .params(map)
                .execute(callback);
    }

    /**
     * 注册
     */
    public void register(Map<String, String> map, Callback callback) {
        // Same JSON-body shape as login.
        OkGo.<String>post("http://api.app.example/user-api/user/api/common/regist")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 绑定手机号
     */
    public void bindTelephone(Map<String, String> map, Callback callback) {
        // Reads uid and token from UserUtils, so it assumes a user is already signed in.
        OkGo.<String>get("http://api.app.example/user-api/user/api/user/updatePhone")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 更新密码
     */
    public void updatePassword(Map<String, String> map, Callback callback) {
        // Sent without uid or token headers, so the account is identified only by what the map
        // contains.
        OkGo.<String>get("http://api.app.example/user-api/user/api/user/updatePdw")
                .params(map)
                .execute(callback);
    }
}
