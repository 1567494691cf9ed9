/*
 * Wraps the app's common, feedback, notice and version endpoints in one request-building method
 * each, all sent through OkGo with a String type and answered asynchronously on the caller's
 * Callback. No state is kept between calls, and each method builds a fresh request. Most requests
 * carry no identity, but questionHelp and selectSystemNotice read the current user id and token
 * from the UserUtils singleton at call time and send them as the uid and token headers.
 * submitVersion is the only POST, and it sends its map as a JSON body instead of query parameters.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class SystemDictModel {

    /**
     * 查询所有字典被列表
     *
     * @param callback
     */
    public void selectAllDict(Callback callback) {
        // Sent with no parameters and no headers.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/common/getEnums")
                .execute(callback);
    }

    /**
     * 根据字典code查询字典列表
     *
     * @param code
     * @param callback
     */
    public void selectDictItem(String code, Callback callback) {
        // The dictionary code goes out under the query name enumCode, not code.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/common/getEnumsItem")
                .params("enumCode", code)
                .execute(callback);
    }

    /**
     * 根据字典类型查询系统字典列表
     *
     * @param dictType
     * @param callback
     */
    public void selectSystemDict(String dictType, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/common/getSystemDict")
                .params("dictType", dictType)
                .execute(callback);
    }

    /**
     * 查询搜索热度榜
     *
     * @param callback
     */
    public void selectHotSearch(Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/server/getHotSerch")
                .execute(callback);
    }

    /**
     * 查询客服电话
     *
     * @param callback
     */
    public void selectServicePhone(Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/common/getCustomerPhone")
                .execute(callback);
    }

    /**
     * 查询问题类型列表
     *
     * @param callback
     */
    public void selectQuestionType(Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/getQuestionType")
                .execute(callback);
    }

    /**
     * 查询问题详情列表
     *
     * @param map
     * @param callback
     */
    public void selectQuestionDetail(Map<String, String> map, Callback callback) {
        // Every map entry becomes a query parameter, so the keys must match the names the server
        // reads.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/getQuestionList")
                .params(map)
                .execute(callback);
    }

    /**
     * 帮助有用 或者无用
     *
     * @param map
     * @param callback
     */
    public void questionHelp(Map<String, String> map, Callback callback) {
        // Identity is read from UserUtils each time this runs and is sent as the uid and token
        // headers, with the user id turned into text by String.valueOf. The map supplies the
        // remaining query parameters.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/feedback/doesItHelp")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询审核开关状态
     *
     * @param callback
     */
    public void selectVerifyStatus(Callback callback) {
        // This endpoint sits under the manager admin path instead of the user API path that the
        // other methods here use.
        OkGo.<String>get("http://api.housekeeping.example/manager-admin/manager/admin/commons/getPushOnOff")
                .execute(callback);
    }

    /**
     * 检测新版本
     *
     * @param map
     * @param callback
     */
    public void checkUpdate(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/common/getNewApp")
                .params(map)
                .execute(callback);
    }

    /**
     * APP内部版本提交
     *
     * @param map
     * @param callback
     */
    public void submitVersion(Map<String, String> map, Callback callback) {
        // Gson serialises the string map into a flat JSON object, for example {"version":"2"} for
        // a map holding version=2, and upJson sends that object as the request body.
        OkGo.<String>post("http://api.housekeeping.example/user-api/user/api/common/saveAppVersion")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 查询系统消息
     *
     * @param map
     * @param callback
     */
    public void selectSystemNotice(Map<String, String> map, Callback callback) {
        // Uses the same uid and token headers as questionHelp, with the map's entries sent as
        // query parameters.
        OkGo.<String>get("http://api.housekeeping.example/user-api/user/api/notice/notice")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
