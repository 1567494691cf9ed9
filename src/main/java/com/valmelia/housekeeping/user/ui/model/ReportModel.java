/*
 * Sends complaint requests for the signed-in user: it fetches complaint types, submits a complaint
 * and lists past complaints, each with uid and token headers from UserUtils.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * No fields, so calls share nothing and may come in any order.
 */
public class ReportModel {

    /**
     * 获取举报原因
     */
    public void selectReportReason(Callback callback) {
        // Takes no params, so the reply depends only on the server and the headers.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/getComplaintType")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 举报商家
     */
    public void reportMerchant(Map<String, String> params, Callback callback) {
        // Submits the complaint with a GET, so its text and chosen type travel in the query
        // string.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/saveComplaint")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取举报记录
     */
    public void selectReportRecord(Map<String, String> params, Callback callback) {
        // Lists the user's complaints, paged or filtered by whatever params holds.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/complaintList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
