/*
 * Loads a merchant's review statistics and review pages and sends likes, using CommentModel for
 * the requests and Gson to parse each response body into a BaseData wrapper. Results go straight
 * to the MerchantCommentActivity held in mView, from the callbacks the model invokes. The fetch
 * methods never report errors separately: a failed request or an empty body becomes a null result
 * for the view. likeComment instead branches on the response code to confirm the like, signal an
 * invalid token or show the server's message, and shows a network error toast on failure.
 */
package com.valmelia.housekeeping.user.ui.view.comment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.CommentStatistics;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CommentModel;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MerchantCommentPresenter {
    private CommentModel commentModel;
    /**
     * Held as the concrete activity because, besides the review callbacks, the presenter also
     * calls onTokenInvalid and showToast on it.
     */
    private MerchantCommentActivity mView;

    public MerchantCommentPresenter(MerchantCommentActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }

    /**
     * 获取点评统计
     * @param type
     * @param id
     */
    public void selectCommentStatistics(int type, String id) {
        // Both values go to the server as strings, so type is converted with String.valueOf, for
        // example 2 becomes "2".
        Map<String, String> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("type", String.valueOf(type));
        commentModel.selectCommentStatistics(parameters, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic type
                // BaseData<CommentStatistics> at runtime so Gson can build the nested data object.
                BaseData<CommentStatistics> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<CommentStatistics>>() {}.getType());
                // A null parse result, as Gson gives for an empty body, reports null; otherwise
                // the inner data is passed on and may itself be null.
                if (data != null) {
                    mView.onGetCommentStatisticsSuccess(data.getData());
                } else {
                    mView.onGetCommentStatisticsSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures are reported the same way as an empty body, with null, so the
                // view cannot tell the two apart.
                mView.onGetCommentStatisticsSuccess(null);
            }
        });
    }

    /**
     * 获取点评
     * @param paramters
     */
    public void selectCommentList(Map<String, String> paramters) {
        commentModel.selectCommentList(paramters, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<ServiceComment>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<ServiceComment>>>() {}.getType());
                // Both the wrapper and its page must be present before the page's records are
                // passed on, and those records may still be null or empty.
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
        // The signed-in user's id from UserUtils is sent along with the comment id.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        commentModel.likeComment(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                // Switch cases need compile-time constants, so RequestCode.SUCCESS and
                // TOKEN_INVALID must stay constant expressions.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // position is echoed back unchanged from the call, so it names the row as
                        // it was when the like was sent.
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
                mView.showToast(R.string.network_error);
            }
        });
    }
}
