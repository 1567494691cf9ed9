/*
 * Loads the replies to a comment and posts a new reply, passing requests through CommentModel and
 * parsing each response with Gson into a BaseData wrapper. Replies are fetched through the same
 * selectCommentList request used for review lists, with the caller's params map sent as given.
 * Load failures and empty bodies reach the view as null. replyComment instead branches on the
 * response code to hand back the created reply, signal an invalid token or show the server's
 * message.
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
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentReplyActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MerchantCommentReplyPresenter {
    private CommentModel commentModel;
    private MerchantCommentReplyActivity mView;

    public MerchantCommentReplyPresenter(MerchantCommentReplyActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }


    /**
     * 获取评论回复
     * @param params
     */
    public void selectCommentReply(Map<String, String> params) {
        // The result is read as a page of ServiceComment records, the same shape as a review list.
        commentModel.selectCommentList(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<ServiceComment>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<ServiceComment>>>() {}.getType());
                // A null body, a missing page or a network error all reach the view as null, so
                // onGetCommentReplySuccess must accept null.
                if (data != null && data.getData() != null) {
                    mView.onGetCommentReplySuccess(data.getData().getRecords());
                } else {
                    mView.onGetCommentReplySuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCommentReplySuccess(null);
            }
        });
    }

    /**
     * 回复评论
     * @param content
     * @param parentId
     */
    public void replyComment(String content, long parentId) {
        Map<String, String> params = new HashMap<>();
        // The reply text goes under the key comment and the replied-to comment's id under
        // parentId, together with the signed-in user's id.
        params.put("comment", content);
        params.put("parentId", String.valueOf(parentId));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        commentModel.replyComment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ServiceComment> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ServiceComment>>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // On success the parsed ServiceComment from the response is handed to the
                        // view, and it is null if the server sent no data.
                        mView.onCommentReplySuccess(data.getData());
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
                // Network failures only show a toast; the view gets no reply callback.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
