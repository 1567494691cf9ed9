/*
 * Fetches the banner list with a GET that carries the caller's map as query parameters and no uid
 * or token headers.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class BannerModel {

    /**
     * 查询Banner
     */
    public void selectBanner(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.app.example/user-api/user/api/serverType/getBannerList")
                .params(map)
                .execute(callback);
    }
}
