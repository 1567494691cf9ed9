/*
 * Wraps the shop endpoints: two list queries, shop detail, following a shop, the user's followed
 * shops, and a shop's chat account. The first three are GETs with no auth headers; the last three
 * add uid and token headers from UserUtils. Every method passes the map as query parameters and
 * leaves the response to the callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class MerchantModel {

    /**
     * 查询商家列表
     */
    public void selectNewMerchant(Map<String, String> map, Callback callback) {
        // Both list methods share a doc comment but hit different paths: getShopPage here and
        // getShopList below.
        OkGo.<String>get("http://api.app.example/user-api/user/api/shop/getShopPage")
                .params(map)
                .execute(callback);
    }

    /**
     * 查询商家列表
     */
    public void selectMerchant(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.app.example/user-api/user/api/shop/getShopList")
                .params(map)
                .execute(callback);
    }

    /**
     * 查询商家详情
     */
    public void selectMerchantDetail(Map<String, String> map, Callback callback) {
        // No auth headers, so detail is requested the same way whether or not a user is signed in.
        OkGo.<String>get("http://api.app.example/user-api/user/api/shop/getShopDetail")
                .params(map)
                .execute(callback);
    }

    /**
     * 收藏商家
     */

    public void collectMerchant(Map<String, String> map, Callback callback) {
        // Following is a GET that changes server state; a repeated call sends another request.
        OkGo.<String>get("http://api.app.example/user-api/user/api/shop/payAttentionToShop")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询关注商家
     */
    public void selectFollowMerchant(Map<String, String> map, Callback callback) {
        // Reads from userStore rather than shop, so followed shops come from a separate endpoint.
        OkGo.<String>get("http://api.app.example/user-api/user/api/userStore/getFollowShop")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询商家IM账号
     */

    public void selectMerchantIM(Map<String, String> map, Callback callback) {
        // The chat account arrives in the raw response; nothing here stores it.
        OkGo.<String>get("http://api.app.example/user-api/user/api/shop/imUser")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
