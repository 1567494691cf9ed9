/*
 * Sends the signed-in user's shopping-cart requests through OkGo: adding items, listing the cart,
 * changing quantities, deleting items and clearing the cart. Each call adds uid and token headers
 * from UserUtils and forwards the raw response to the caller's Callback. Add and quantity changes
 * go as JSON bodies built with Gson. Listing, deleting and clearing put their values in the query
 * string.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Stateless, so the cart lives only on the server; every read must go through selectShoppingCar.
 */
public class ShoppingCarModel {

    /**
     * 添加进购物车
     */
    public void addShoppingCar(Map<String, String> params, Callback callback) {
        // The string map becomes a JSON object, so a quantity such as 2 must be passed as "2" and
        // is sent as the string "2".
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/userCar/addUserCart")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 查询购物车
     */
    public void selectShoppingCar(Map<String, String> params, Callback callback) {
        // Lists the cart of the user named in the headers; params supply any paging.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/userCar/getUserCartList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 修改购物车商品数量
     */
    public void changeShoppingCarNumber(Map<String, String> params, Callback callback) {
        // Sends the new quantity or step as a JSON body; the reply reaches the caller only through
        // the callback.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/userCar/plusOrMinusQuantity")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 删除商品
     */
    public void deleteShoppingCar(Map<String, String> params, Callback callback) {
        // Deletes with a GET, so the item keys travel in the URL query string.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/userCar/deleteUserCart")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 清空购物车
     */
    public void clearShoppingCar(Map<String, String> params, Callback callback) {
        // Clears the cart with a GET; params is still forwarded, so the caller controls any extra
        // query values.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/userCar/clearUserCart")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
