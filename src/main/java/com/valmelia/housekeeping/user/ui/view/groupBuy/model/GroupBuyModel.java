/*
 * Issues the group-buy HTTP calls through OkGo, adding the current user's uid and token headers,
 * which are read from UserUtils at call time. Queries use GET, and their maps become query
 * parameters. Changes use POST, and GsonConvert turns the params map into the JSON body. Each
 * method only starts the request: the response string goes solely to the supplied Callback. The
 * model keeps no state, so each presenter builds its own instance.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.valmelia.housekeeping.user.utils.GsonConvert;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class GroupBuyModel {

    /**
     * 平台查询团长申请信息
     */
    public void selectCaptainInfo(Callback callback) {
        // Sends no parameters, so the server can identify the user only from the uid and token
        // headers; String.valueOf turns a user id of 42 into the header value "42".
        OkGo.<String>get("https://api.company.example/user-api/user/api/team/getInfo")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 团长申请
     */
    public void captainApply(Map<String, Object> params, Callback callback) {
        // The whole params map becomes the JSON body, so its keys are the request's field names.
        OkGo.<String>post("https://api.company.example/user-api/user/api/team/apply")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询团购接口
     */
    public void selectGroupBuyProduct(Map<String, String> params, Callback callback) {
        // Each map entry becomes one query parameter.
        OkGo.<String>get("https://api.company.example/user-api/user/api/team/product")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 团长发起团购
     */
    public void saveGroupBuy(Map<String, Object> params, Callback callback) {
        // Uses the same JSON-body pattern as captainApply, so the caller's map keys are the saved
        // fields.
        OkGo.<String>post("https://api.company.example/user-api/user/api/teamManager/saveTeam")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询团购管理列表
     */
    public void selectGroupBuyManage(Map<String, String> params, Callback callback) {
        OkGo.<String>get("https://api.company.example/user-api/user/api/teamManager/list")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 删除团队
     */
    public void deleteGroupBuy(Map<String, Object> params, Callback callback) {
        // Deleting and disbanding go to separate endpoints, and each takes a JSON body built by
        // the caller.
        OkGo.<String>post("https://api.company.example/user-api/user/api/teamManager/del")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 解散团队
     */
    public void disbandGroupBuy(Map<String, Object> params, Callback callback) {
        OkGo.<String>post("https://api.company.example/user-api/user/api/teamManager/disband")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * 查询团购订单进度
     */
    public void selectGroupBuyOrderProgress(int id, Callback callback) {
        // Takes a single int instead of a map and sends it as the "id" query parameter.
        OkGo.<String>get("https://api.company.example/user-api/user/api/teamManager/data")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", id)
                .execute(callback);
    }

    /**
     * 查询团长订单列表
     */
    public void selectGroupBuyCaptainOrder(Map<String, String> params, Callback callback) {
        // Serves the captain's order list; selectGroupBuyOrder below uses a different teamOrder
        // endpoint with the same GET-with-params shape.
        OkGo.<String>get("https://api.company.example/user-api/user/api/teamOrder/list")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 查询团长订单统计
     */
    public void selectGroupBuyStatistics(Callback callback) {
        // Like selectCaptainInfo, it sends no parameters, so only the headers tie the statistics
        // to the user.
        OkGo.<String>get("https://api.company.example/user-api/user/api/teamOrder/data")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查询团购订单
     */
    public void selectGroupBuyOrder(Map<String, String> params, Callback callback) {
        OkGo.<String>get("https://api.company.example/user-api/user/api/teamOrder/orderList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
