/*
 * Wraps the user-address HTTP endpoints with OkGo. Each method reads the signed-in user's id and
 * token from UserUtils at call time, sends them as uid and token headers, and hands the raw
 * response to the caller's callback without parsing it. The two queries send the map as query
 * parameters; saving sends it as a JSON body.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class AddressModel {

    /**
     * 查询地址信息
     */
    public void selectMyAddress(Map<String, String> map, Callback callback) {
        // The map entries become query-string parameters; the uid header is the user id turned
        // into text with String.valueOf.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userAddress/getUserAddress")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 保存地址信息
     */
    public void saveAddress(Map<String, String> map, Callback callback) {
        // Unlike the two queries, the map is serialized by Gson into a JSON request body rather
        // than sent as query parameters.
        OkGo.<String>post("http://api.app.example/user-api/user/api/userAddress/saveUserAddress")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 查询默认地址信息
     */
    public void selectDefaultAddress(Map<String, String> map, Callback callback) {
        // Same header and parameter pattern as selectMyAddress; only the endpoint path differs.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userAddress/getUserDefultAddress")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
