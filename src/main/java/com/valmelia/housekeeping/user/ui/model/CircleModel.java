/*
 * Issues the social feed requests with OkGo: tag types, public and personal feed pages,
 * publishing, removal, likes and comments. Every method except the tag query adds uid and token
 * headers read from UserUtils at call time. Only publishCircle sends a JSON body; the rest are
 * GETs that put the map into query parameters. Responses go unparsed to the caller's callback, so
 * success and error handling live there.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class CircleModel {

    /**
     * 查询朋友圈标签
     */
    public void selectCircleClassify(Callback callback) {
        // Sends no auth headers and no parameters; the callback alone decides what to do with the
        // tag list.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/types")
                .execute(callback);
    }

    /**
     * 查询朋友圈
     */
    public void selectCircle(Map<String, String> map, Callback callback) {
        // Paging values come only from the caller's map; nothing here adds defaults, so an empty
        // map sends a bare request.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/pageCommunication")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 发布朋友圈
     */
    public void publishCircle(Map<String, String> map, Callback callback) {
        // Posted as a Gson-serialized JSON object of the map, so every value arrives as a JSON
        // string, e.g. {"a":"1"} rather than {"a":1}.
        OkGo.<String>post("http://api.app.example/user-api/user/api/communication/publish")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * 查询个人朋友圈
     */
    public void selectMyCircle(Map<String, String> map, Callback callback) {
        // Differs from selectCircle only in path, so filtering to one user is decided by the
        // endpoint and the map.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/pageUserCommunication")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 删除朋友圈
     */
    public void deleteCircle(Map<String, String> map, Callback callback) {
        // Removal goes out as a GET with query parameters, like the like and comment actions, not
        // as a POST.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/remove")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 点赞
     */
    public void likeCircle(Map<String, String> map, Callback callback) {
        // Calling this twice sends two requests; nothing on the client side tracks whether the
        // item is already liked.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/like")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 发表评论
     */
    public void publishComment(Map<String, String> map, Callback callback) {
        // Comment content travels in the query string, since this is a GET built from the map.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/comment")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询评论列表
     */
    public void selectCircleComment(Map<String, String> map, Callback callback) {
        // Headers are read from UserUtils on each call, so a token changed between calls is picked
        // up by the next request.
        OkGo.<String>get("http://api.app.example/user-api/user/api/communication/commentList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
