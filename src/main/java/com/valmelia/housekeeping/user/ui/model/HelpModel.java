/*
 * Wraps the donation-project ("help") endpoints the app calls. These cover listing and viewing
 * projects, their growth moments and comments, money and goods donations, favourites, reports,
 * real-name verification, publishing, ending and deleting projects, and income withdrawal. Each
 * method builds one OkGo request and adds the uid and token that the UserUtils singleton holds at
 * call time. It then hands the response to the caller's callback asynchronously. The class keeps
 * no state, so methods can be called in any order on any instance.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.network.params.HelpVerifyParams;
import com.valmelia.housekeeping.user.utils.GsonConvert;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

/**
 * Every method returns as soon as the request is queued, so callers see the server-side effect
 * only once their callback fires.
 */
public class HelpModel {
    /**
     * 查询项目列表
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpList(Map<String, String> params, Callback callback) {
        // OkGo sends the map as query parameters, so {"page":"1"} goes out as page=1. Putting
        // params before the headers changes nothing, because the builder only collects both until
        // execute.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/help/list")
                .params(params)
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查看项目详情
     *
     * @param id       项目ID
     * @param callback 回调函数
     */
    public void selectHelpDetail(int id, Callback callback) {
        // The id is the only query parameter, so id 42 requests the detail of project 42.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/help/detail")
                .params("id", id)
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询项目成长时刻
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpGrowUpMoment(Map<String, String> params, Callback callback) {
        // Growth moments are queried on the dynamic path group rather than the help group. The
        // caller's map is forwarded unchanged, so paging and project selection are entirely the
        // caller's choice.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/dynamic/dynamicList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询项目捐款记录
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpDonateRecord(Map<String, String> params, Callback callback) {
        // Lists donation orders for one project. An empty map sends no query parameters, leaving
        // what comes back to the server's defaults.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpOrder/listByProject")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 修改捐款项目收藏状态
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void helpCollectChange(Map<String, Object> params, Callback callback) {
        // POST with a JSON body. Gson turns the map into an object, so {"id":7} is sent as
        // {"id":7}. Map<String, Object> lets Integer values go out as JSON numbers and String
        // values as quoted strings.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpMy/star")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 查询项目收藏记录
     *
     * @param params   参数
     * @param callback 回调
     */
    public void selectHelpCollectRecord(Map<String, String> params, Callback callback) {
        // Reads back the favourites that helpCollectChange writes. A list fetched before that
        // change's callback fires can still show the old state.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpMy/starList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 提交举报捐款项目
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void submitHelpReport(Map<String, Object> params, Callback callback) {
        // A new Gson is created on every call, so no serializer settings carry over between
        // requests.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/help/warn")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 捐款
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void helpDonateMoney(Map<String, Object> params, Callback callback) {
        // Creates a pay order on the server, and the callback is the only place its result
        // appears. This method adds no retry of its own.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpOrder/pay")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 捐物
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void helpDonateMaterial(Map<String, Object> params, Callback callback) {
        // Same JSON POST as helpDonateMoney, sent to a separate order path. The two share no
        // state, so each call makes an independent request.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpOrder/donation")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 提交发布项目实名认证
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void helpVerifyInfo(HelpVerifyParams params, Callback callback) {
        // Overload taking a typed HelpVerifyParams instead of a map. Gson names JSON keys after
        // its fields unless they are annotated otherwise, so renaming a field there changes what
        // the server receives.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpInfo/user")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 查询发布项目实名认证信息
     *
     * @param callback 回调函数
     */
    public void helpVerifyInfo(Callback callback) {
        // No-argument overload that GETs the same path the POST above writes to. A read issued
        // before that POST's callback fires may not reflect the submission.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpInfo/user")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 发布项目
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void helpPublish(Map<String, Object> params, Callback callback) {
        // Sends the whole publish form as one JSON body. Nothing here checks the map's contents,
        // so any missing field surfaces only in the server's response.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/help/saveHelp")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 查询我发布的项目
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectMyPublishHelp(Map<String, String> params, Callback callback) {
        // Requests the current user's own projects. The map carries paging or filters, and the uid
        // header is the only identity added here.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpMy/list")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询我的捐款数据
     *
     * @param callback 回调函数
     */
    public void selectMyDonateData(Callback callback) {
        // Takes no parameters, so the uid and token read at call time are the request's only
        // input.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpOrder/data")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询我的捐款记录
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectMyDonateRecord(Map<String, String> params, Callback callback) {
        // Per-user donation history, in contrast to the per-project list in
        // selectHelpDonateRecord. Both forward their maps unchanged.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpOrder/listByUser")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 发布项目成长时刻
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void publishHelpGrowUpMoment(Map<String, Object> params, Callback callback) {
        // Growth-moment writes serialise through GsonConvert.toJson instead of a new Gson. Any
        // settings that helper applies affect these bodies and not the earlier POSTs.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/dynamic/saveDynamic")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查看我的成长时刻列表
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectMyGrowUpMoment(Map<String, String> params, Callback callback) {
        // Forwards the caller's map untouched, so the paging keys are whatever the caller puts in.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/dynamic/myDynamic")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查看项目成长时刻评论列表
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpDynamicComment(Map<String, String> params, Callback callback) {
        // Query maps are Map<String, String>, so a numeric id of 12 must already be the string
        // "12".
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/dynamic/dynamicReplyList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 发布项目成长时刻评论
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void publishGrowUpMomentComment(Map<String, Object> params, Callback callback) {
        // Uses Map<String, Object>, so ids here may be numbers, unlike in the string-only query
        // maps.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/dynamic/addDynamicReply")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 删除项目成长时刻
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void deleteHelpGrowUpMoment(Map<String, Object> params, Callback callback) {
        // Deletion is sent as a JSON-body POST. The callback is the only signal that the moment is
        // gone.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/dynamic/delDynamic")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 删除项目成长时刻评论
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void deleteGrowUpMomentComment(Map<String, Object> params, Callback callback) {
        // Mirrors deleteHelpGrowUpMoment for a single comment, on its own path.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/dynamic/delDynamicReply")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 结束捐款项目
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void finishHelp(Map<String, Object> params, Callback callback) {
        // Ending a project uses a different endpoint from deleting one. Any follow-up, such as
        // reloading selectMyPublishHelp, is left to the caller's callback.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpMy/endProject")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 删除捐款项目
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void deleteHelp(Map<String, Object> params, Callback callback) {
        // Each request executes asynchronously. Calling finishHelp and then deleteHelp sends two
        // unrelated requests whose responses may arrive in either order.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpMy/del")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 申请提现
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void applyHelpWithdraw(Map<String, String>  params, Callback callback) {
        // The map is Map<String, String>, so an amount is held as a string such as "100.50" before
        // GsonConvert serialises it.
        OkGo.<String>post("https://api.service-host.example/user-api/user/api/helpCash/init")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询提现相关数据
     *
     * @param callback 回调函数
     */
    public void selectHelpIncomeData(Callback callback) {
        // Takes no parameters and relies only on the session headers read at call time.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpCash/allMoney")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询收入记录
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpIncomeRecord(Map<String, String> params, Callback callback) {
        // The income list and the withdrawal list below use sibling paths with identical request
        // shapes.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpCash/inList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询提现记录
     *
     * @param params   参数
     * @param callback 回调函数
     */
    public void selectHelpWithdrawRecord(Map<String, String> params, Callback callback) {
        // The map is forwarded as query parameters unchanged, exactly as in
        // selectHelpIncomeRecord.
        OkGo.<String>get("https://api.service-host.example/user-api/user/api/helpCash/outList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
