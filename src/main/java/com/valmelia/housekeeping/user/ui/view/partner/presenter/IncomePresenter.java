/*
 * Fetches the logged-in user's info for the income screen and hands it back to the activity. The
 * user is keyed by "uid", taken from the user singleton. The reply is parsed with Gson into a
 * BaseData wrapper before the activity is told.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.partner.IncomeActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class IncomePresenter {
    private IncomeActivity mView;
    private UserModel userModel;

    public IncomePresenter(IncomeActivity view) {
        mView = view;
        userModel = new UserModel();
    }


    public void selectUserinfo() {
        Map<String,String> map = new HashMap<>();
        map.put("uid",String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Userinfo>>(){}.getType());
                // An invalid-token code is handled first. Every other code, not just success, is
                // forwarded as success with whatever data field was parsed, which may be null.
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    mView.onGetUserinfoSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetUserinfoSuccess(null);
            }
        });
    }
}
