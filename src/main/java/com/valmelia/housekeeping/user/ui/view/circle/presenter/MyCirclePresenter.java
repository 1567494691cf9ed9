/*
 * Fetches, deletes and likes the current user's circle posts for the my-circle screen. Each call
 * builds a string form map that includes the user id from UserUtils and sends it through
 * CircleModel. Each reply body is parsed with Gson into BaseData and routed to an activity
 * callback. A token-invalid code goes to onTokenInvalid before anything else. Delete and like then
 * send success to their own callback and any other code to a toast with the server message.
 */
package com.valmelia.housekeeping.user.ui.view.circle.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Circle;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CircleModel;
import com.valmelia.housekeeping.user.ui.view.circle.MyCircleActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的圈子
 */
public class MyCirclePresenter {
    private CircleModel circleModel;
    private MyCircleActivity mView;

    public MyCirclePresenter(MyCircleActivity view) {
        mView = view;
        circleModel = new CircleModel();
    }

    /**
     * 查询我的生活圈
     *
     * @param pageNum 页数
     */
    public void selectMyCircle(int pageNum) {
        // Page size is fixed at 10; only pageNum changes between calls.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));

        circleModel.selectMyCircle(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<Circle>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Circle>>>() {
                }.getType());
                // Any code other than token-invalid falls through to the data checks.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (baseData.getData() != null && baseData.getData().getRecords() != null) {
                    // Records are passed on whenever they are present.
                    mView.onGetMyCircleSuccess(baseData.getData().getRecords());
                } else {
                    // Null here covers a missing page or missing records, and the network error
                    // below sends null too, so the view treats null as nothing loaded.
                    mView.onGetMyCircleSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetMyCircleSuccess(null);
            }
        });
    }

    /**
     * 删除圈子
     *
     * @param id id
     */
    public void deleteCircle(long id) {
        // Sends the post id together with the user id.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.deleteCircle(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is read only for its code and message; no data is used.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onDeleteCircleSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure here is shown with showDialog, while the other calls in this
                // file use a toast.
                mView.showDialog(R.string.network_error);
            }
        });
    }

    /**
     * 点赞
     */
    public void likeCircle(long id, int position) {
        // The id, "type" value "1" and user id form the request.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", "1");
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        // The position is not sent; the callback captures it, so the view knows which row to
        // update on success.
        circleModel.likeCircle(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onLikeCircleSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows a toast, and no row is changed.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
