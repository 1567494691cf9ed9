/*
 * Fetches the techs the user follows and unfollows one on behalf of FollowTechFragment.
 * selectFollowTech sends the user id plus the coordinates stored in Constant, and collectTech
 * sends the user id, the tech id as workUserId and state "0". TechModel carries out each request.
 * Replies are parsed with Gson into BaseData, and the code decides whether the fragment gets
 * onTokenInvalid, its list or delete callback, or a toast. The fragment starts the unfollow from
 * its confirmation dialog and reloads the list after onDeleteFollowSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.follow.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.follow.FollowTechFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowTechPresenter {
    private FollowTechFragment mView;
    private TechModel techModel;

    public FollowTechPresenter(FollowTechFragment mView) {
        this.mView = mView;
        techModel = new TechModel();
    }

    public void selectFollowTech(){
        Map<String,String> params = new HashMap<>();
        // Latitude and longitude are read from the static Constant fields at the moment of each
        // call, so the values sent are whatever was last stored there.
        params.put("latitude", String.valueOf(Constant.latitude));
        params.put("longitude", String.valueOf(Constant.longitude));
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        techModel.selectFollowTech(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Tech>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>(){}.getType());
                // 20107: token expired
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // Any code other than TOKEN_INVALID is treated as a successful load with
                    // data.getData(); the fragment handles a null here by showing its empty view.
                    mView.onGetFollowTechSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Sending null after the toast makes the fragment clear its list and show the
                // empty view instead of keeping stale rows.
                mView.onGetFollowTechSuccess(null);
            }
        });
    }

    public void collectTech(long techId){
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("workUserId", String.valueOf(techId));
        params.put("state", "0");
        techModel.collectTech(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                // Only SUCCESS calls onDeleteFollowSuccess, which makes the fragment post its
                // refresh event; other codes besides TOKEN_INVALID just show the server's message.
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
                super.onError(response);
                // A network failure only shows a toast. No refresh is posted, so the tech stays in
                // the list.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
