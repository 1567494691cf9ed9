/*
 * Backs the detail screen of one circle post: it likes the post, pages its comments with pid fixed
 * at 0, publishes a new comment, and likes a comment by list position. Each method fills a string
 * map, calls CircleModel and parses the Gson body into BaseData before calling back into
 * CircleDetailActivity. Token-invalid codes go to onTokenInvalid in every method, and network
 * failures show the network_error toast in every method. publishComment also shows a dialog while
 * its request runs.
 */
package com.valmelia.housekeeping.user.ui.view.circle.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.CircleComment;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CircleModel;
import com.valmelia.housekeeping.user.ui.view.circle.CircleDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleDetailPresenter {

    private CircleDetailActivity mView;
    private CircleModel circleModel;

    public CircleDetailPresenter(CircleDetailActivity view) {
        mView = view;
        circleModel = new CircleModel();
    }

    /**
     * Likes the post itself with type 1; the success callback takes no argument.
     */
    public void likeCircle(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("type", "1");
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.likeCircle(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS -> mView.onLikeCircleSuccess();
                    case RequestCode.TOKEN_INVALID -> mView.onTokenInvalid();
                    default -> mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Requests page pageNum of comments with pid 0 for post id, using the activity's pageSize. uid
     * is added only for a logged-in user.
     */
    public void selectCircleComment(long id, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("pid", "0");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(mView.pageSize));
        if (UserUtils.getInstance().isLogin())
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.selectCircleComment(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<CircleComment>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<CircleComment>>>() {
                }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (data.getData() != null) {
                    mView.onGetCircleCommentSuccess(data.getData().getRecords());
                } else {
                    mView.onGetCircleCommentSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The null list after the toast mirrors the empty-response branch above.
                mView.showToast(R.string.network_error);
                mView.onGetCircleCommentSuccess(null);
            }
        });
    }

    /**
     * The same post id is sent under both id and circleId, with pid fixed at 0 as in
     * selectCircleComment.
     */
    public void publishComment(String comment, long id) {
        Map<String, String> map = new HashMap<>();
        map.put("comment", comment);
        map.put("pid", "0");
        map.put("id", String.valueOf(id));
        map.put("circleId", String.valueOf(id));
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.publishComment(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens at request start; both onSuccess and onError dismiss it before
                // doing anything else.
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<CircleComment> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<CircleComment>>() {
                }.getType());
                switch (data.getCode()) {
                    // The comment object parsed from the response is passed on, and it is null if
                    // the body had no data field.
                    case RequestCode.SUCCESS -> mView.onPublishCircleCommentSuccess(data.getData());
                    case RequestCode.TOKEN_INVALID -> mView.onTokenInvalid();
                    default -> mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * Likes one comment with type 2. Position is not sent to the server and is only handed back in
     * onLikeCommentSuccess.
     */
    public void likeCircleComment(long commentId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(commentId));
        map.put("type", "2");
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.likeCircle(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS -> mView.onLikeCommentSuccess(position);
                    case RequestCode.TOKEN_INVALID -> mView.onTokenInvalid();
                    default -> mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }
}
