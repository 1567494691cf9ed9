/*
 * Sends the partner and invitation requests for the signed-in user to the user API. These cover
 * partner info, applying, income and invite records, and withdrawals with their accounts. Every
 * method reads uid and token from UserUtils when called and forwards the raw response to the given
 * Callback. Some requests send the map as a query string, some as form fields, and some as a JSON
 * body. No state is kept between calls.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Holds no fields; each call is independent of earlier ones.
 */
public class PartnerModel {

    /**
     * 获取合伙人信息
     */
    public void selectPartnerInfo(Map<String, String> params, Callback callback) {
        // GET with the caller's values in the query string plus the identity headers.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/queryForInvitation")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 申请成为合伙人
     */
    public void applyPartner(Map<String, String> params, Callback callback) {
        // Sends the application as a JSON body made by Gson from the string map, so every value
        // arrives as a JSON string.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/user/applyForInvitation")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取收益记录
     */
    public void selectIncomeRecord(Map<String, String> params, Callback callback) {
        // Income records are paged or filtered only by what the caller passes in params.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/rebateAccountList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取邀请记录
     */
    public void selectInviteRecord(Map<String, String> params, Callback callback) {
        // Same pattern as selectIncomeRecord, against the invite list endpoint.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/inviteUserList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 申请提现
     */
    public void applyWithdraw(Map<String, String> params, Callback callback) {
        // The withdrawal request is a GET, so the amount and any other values are carried in the
        // URL query string.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/user/initiateWithdrawal")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取提现账号
     */
    public void selectWithdrawAccount(Map<String, String> params, Callback callback) {
        // A POST using params(), so OkGo sends the map as form-encoded body fields.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/user/getWithDrawalAccount")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 保存提现账号
     */
    public void saveWithdrawAccount(Map<String, String> params, Callback callback) {
        // Unlike selectWithdrawAccount, the account settings go as a JSON body built from the map.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/user/withdrawalAccountSettings")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
