/*
 * Sends the service review requests: tag lookup, posting, statistics, listing, liking, replying,
 * and reviewing a points-mall order. Every request is a GET carrying the user's uid and token
 * headers; every method except the tag lookup also sends the caller's map as query parameters, so
 * review text travels in the query string. Nothing here checks the map; missing keys are sent as
 * given and any failure arrives through the callback.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class CommentModel {

    /**
     * 查询评论类型
     */
    public void selectCommentTag(Callback callback) {
        // No map argument, so only the auth headers are sent.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/commentTags")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 发布评论
     */
    public void publishComment(Map<String, String> map, Callback callback) {
        // Posting a review is a GET built from the map rather than a JSON body.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/evaluationService")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询评价统计列表
     */
    public void selectCommentStatistics(Map<String, String> map, Callback callback) {
        // Statistics and the list below use separate endpoints, so the caller issues two requests
        // to fill both.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/queryEvaluationStatistics")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 查询评论列表
     */
    public void selectCommentList(Map<String, String> map, Callback callback) {
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/getServiceCommentList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 点赞评论
     */
    public void likeComment(Map<String, String> map, Callback callback) {
        // Its path differs from CircleModel.likeCircle, so feed likes and review likes go to
        // separate endpoints.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/commentLikeCancel")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 回复评论
     */
    public void replyComment(Map<String, String> map, Callback callback) {
        // Replies share the same header and parameter pattern; only the path tells them apart from
        // a new review.
        OkGo.<String>get("http://api.app.example/user-api/user/api/serviceComment/reviews")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * 积分商品评价
     */
    public void publishIntegralComment(Map<String, String> map, Callback callback) {
        // Goes to the order endpoint rather than serviceComment, so points-mall reviews are
        // handled apart from service reviews.
        OkGo.<String>get("http://api.app.example/user-api/user/api/order/evaluate")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
