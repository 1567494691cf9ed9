/*
 * Fetches the current user's Userinfo for the points bill activity through UserModel, sending only
 * the uid. A parsed answer goes to onGetUserinfoSuccess unless its code marks the token invalid,
 * in which case onTokenInvalid runs instead. A network error shows network_error and then delivers
 * null.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.recharge.IntegralBillActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralBillPresenter {
    private IntegralBillActivity mView;
    private UserModel userModel;

    public IntegralBillPresenter(IntegralBillActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
    }

    /**
     * 查询用户信息
     */
    public void selectUserinfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {}.getType());
                // No success check follows the token test, so any other code, error codes
                // included, passes getData() on as it is, which may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else mView.onGetUserinfoSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view must cope with a null Userinfo here, which arrives after the toast has
                // been shown.
                mView.showToast(R.string.network_error);
                mView.onGetUserinfoSuccess(null);
            }
        });
    }
}
