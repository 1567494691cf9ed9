/*
 * Loads comment pages for the params the caller supplies and sends likes, in the same way as
 * MerchantCommentPresenter but reporting to MyCommentActivity. Each request goes through
 * CommentModel, and its body is parsed by Gson into a BaseData wrapper. A failed or empty list
 * fetch reaches the view as null. A like branches on the response code to confirm the row, signal
 * an invalid token or show the server's message, and falls back to a network error toast on
 * failure.
 */
package com.valmelia.housekeeping.user.ui.view.comment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CommentModel;
import com.valmelia.housekeeping.user.ui.view.comment.MyCommentActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCommentPresenter {
    private CommentModel commentModel;
    private MyCommentActivity mView;

    public MyCommentPresenter(MyCommentActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }

    /**
     * 获取我的评论
     * @param params
     */
    public void selectCommentList(Map<String, String> params) {
        // The caller's params are sent unchanged; this method adds nothing to them.
        commentModel.selectCommentList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<ServiceComment>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<ServiceComment>>>() {}.getType());
                // Null is passed when the body parses to nothing, lacks a page, or the request
                // fails, so the view must handle a null list.
                if (data != null && data.getData() != null) {
                    mView.onGetCommentSuccess(data.getData().getRecords());
                } else {
                    mView.onGetCommentSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCommentSuccess(null);
            }
        });
    }

    /**
     * 点赞
     * @param id
     * @param position
     */
    public void likeComment(long id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        // The like is recorded against the signed-in user's id from UserUtils.
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        commentModel.likeComment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // position is returned exactly as passed in, so it names the row as it was
                        // when the like was sent.
                        mView.onLikeCommentSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the view gets no like callback, only the error toast.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
