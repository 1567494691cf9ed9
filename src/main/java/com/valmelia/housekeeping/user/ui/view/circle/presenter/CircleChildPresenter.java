/*
 * Loads paged circle posts for one classify and sends likes on a post, turning each JSON response
 * from CircleModel into calls back on the owning CircleChildFragment. Both requests read the
 * current user from UserUtils. selectCircle also reads classifyId and pageSize from the fragment
 * and the shared location from Constant. Results reach the fragment only through its callbacks,
 * with null standing for an empty or failed load.
 */
package com.valmelia.housekeeping.user.ui.view.circle.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Circle;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CircleModel;
import com.valmelia.housekeeping.user.ui.view.circle.CircleChildFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleChildPresenter {

    private CircleChildFragment mView;
    private CircleModel circleModel;

    public CircleChildPresenter(CircleChildFragment view) {
        mView = view;
        circleModel = new CircleModel();
    }

    /**
     * Requests page pageNum using the fragment's classifyId and pageSize. The user id is added
     * only when logged in, so the request is still sent for a user who is not logged in.
     */
    public void selectCircle(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(mView.classifyId));
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        if (UserUtils.getInstance().isLogin())
            map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(mView.pageSize));
        circleModel.selectCircle(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismiss comes before parsing so it runs whatever the body contains.
                mView.dismiss();
                BaseData<ListData<Circle>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Circle>>>() {
                }.getType());
                // A missing data object or records list becomes null, the same value the error
                // path sends. The list callback fires even on a token-invalid code, before
                // onTokenInvalid below.
                if (data.getData() != null && data.getData().getRecords() != null) {
                    mView.onGetCircleSuccess(data.getData().getRecords());
                } else {
                    mView.onGetCircleSuccess(null);
                }
                if (data.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure is reported as a null list with no toast, unlike likeCircle.
                super.onError(response);
                mView.dismiss();
                mView.onGetCircleSuccess(null);
            }
        });
    }

    /**
     * Likes the post with circleId. Position is not sent and is only carried through to
     * onLikeCircleSuccess. Type 1 is sent here, while comment likes send type 2 to the same model
     * call.
     */
    public void likeCircle(long circleId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(circleId));
        map.put("type", "1");
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        circleModel.likeCircle(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only the success code reaches onLikeCircleSuccess; any other code except
                // token-invalid shows the server message as a toast.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS -> mView.onLikeCircleSuccess(position);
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
