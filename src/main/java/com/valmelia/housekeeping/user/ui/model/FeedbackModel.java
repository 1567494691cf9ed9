/*
 * Submits user feedback as an authenticated POST whose JSON body is Gson's serialization of the
 * caller's map.
 */
package com.valmelia.housekeeping.user.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.Map;

public class FeedbackModel {

    /**
     * 意见反馈
     */

    public void submitFeedback(Map<String, String> map, Callback callback) {
        // Gson writes the Map<String,String> as a flat JSON object, e.g. {"a":"1","b":"2"}, so
        // numeric values are sent as strings.
        OkGo.<String>post("http://api.app.example/user-api/user/api/feedback/postOpinions")
                .headers("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }
}
