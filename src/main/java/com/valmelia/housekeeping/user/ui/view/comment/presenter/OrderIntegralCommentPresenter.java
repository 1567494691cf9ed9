/*
 * Publishes a star rating for a store order and reports the outcome to
 * OrderIntegralCommentActivity. The request goes through CommentModel.publishIntegralComment, and
 * the response body is parsed with Gson into a BaseData wrapper. Its code decides between
 * confirming publication, signalling an invalid token and showing the server's message, while
 * network failures show a generic error toast.
 */
package com.valmelia.housekeeping.user.ui.view.comment.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CommentModel;
import com.valmelia.housekeeping.user.ui.view.comment.OrderIntegralCommentActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderIntegralCommentPresenter {
    private CommentModel commentModel;
    private OrderIntegralCommentActivity mView;

    public OrderIntegralCommentPresenter(OrderIntegralCommentActivity mView) {
        this.mView = mView;
        commentModel = new CommentModel();
    }

    /**
     * 发表订单评价
     * @param orderId
     * @param score
     */
    public void publishComment(long orderId, int score) {
        Map<String, String> parameters = new HashMap<>();
        // The server keys are storeOrderId, star and uid, so the order id, score and signed-in
        // user id are renamed here; a score of 4 is sent as "4".
        parameters.put("storeOrderId", String.valueOf(orderId));
        parameters.put("star", String.valueOf(score));
        parameters.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        commentModel.publishIntegralComment(parameters, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // Only the success code triggers onPublishCommentSuccess; any code other
                        // than success or token-invalid shows the server's message instead.
                        mView.onPublishCommentSuccess();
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
