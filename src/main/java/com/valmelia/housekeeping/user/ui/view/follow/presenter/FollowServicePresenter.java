/*
 * Loads the user's followed services and unfollows one, reporting back to FollowServiceFragment.
 * Both methods put the current user id into a string map, pass it to ServiceModel with a
 * ResponseCallback, and parse each reply body with Gson into BaseData. The reply code picks the
 * view method to call. An unfollow is the collect request sent with state "0" and the service id.
 */
package com.valmelia.housekeeping.user.ui.view.follow.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.follow.FollowServiceFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowServicePresenter {
    private FollowServiceFragment mView;
    private ServiceModel serviceModel;

    public FollowServicePresenter(FollowServiceFragment mView) {
        this.mView = mView;
        serviceModel = new ServiceModel();
    }

    public void selectFollowService(){
        Map<String,String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        serviceModel.selectFollowService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken keeps the List<MService> element type, so Gson builds
                // MService objects instead of raw maps.
                BaseData<List<MService>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MService>>>(){}.getType());
                // 20107: token expired
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // Any code other than TOKEN_INVALID is passed on as a successful load with
                    // data.getData(), even when that is null.
                    mView.onGetFollowServiceSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // The failure is also reported as a null list, so the view still receives a load
                // callback after the toast.
                mView.onGetFollowServiceSuccess(null);
            }
        });
    }

    public void collectService(long serviceId){
        Map<String,String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("serviceId", String.valueOf(serviceId));
        // Every call sends state "0", and a successful reply is reported to the view as a
        // completed unfollow.
        params.put("state", "0");
        serviceModel.collectService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                // Only SUCCESS calls onDeleteFollowSuccess; other codes besides TOKEN_INVALID show
                // the server's message and trigger no reload.
                switch (data.getCode()){
                    case RequestCode.SUCCESS:
                        mView.onDeleteFollowSuccess();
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
                // A network failure only shows a toast; no list callback follows, so the view
                // keeps what it displays.
                super.onError(response);
                mView.showToast(R.string.network_error);
            }
        });
    }

}
