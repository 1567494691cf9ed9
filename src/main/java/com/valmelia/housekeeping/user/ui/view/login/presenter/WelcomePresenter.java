/*
 * Runs the startup check that sets the global Constant.isVerify flag from a server dictionary
 * entry, then always lets the welcome screen continue. The flag changes only when the response
 * carries a non-empty remark; a bad response or a network error leaves it as it was.
 */
package com.valmelia.housekeeping.user.ui.view.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.VerifyStatus;
import com.valmelia.housekeeping.user.bean.VerifyStatusData;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.login.WelcomeActivity;

/**
 * 启动页，查询审核状态
 */
public class WelcomePresenter {

    private WelcomeActivity mView;
    private SystemDictModel systemModel;

    public WelcomePresenter(WelcomeActivity view) {
        mView = view;
        systemModel = new SystemDictModel();
    }

    public void selectVerifyStatus() {
        systemModel.selectVerifyStatus(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    BaseData<VerifyStatusData> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<VerifyStatusData>>() {
                    }.getType());
                    // Each null or empty level skips parsing, which leaves Constant.isVerify at
                    // its previous value.
                    if (base != null && base.getData() != null && !TextUtils.isEmpty(base.getData().getRemark())) {
                        Gson gson = new Gson();
                        // The remark holds object members without the outer braces, so they are
                        // added here before Gson parses it as a VerifyStatus.
                        String remark = "{" + base.getData().getRemark() + "}";
                        VerifyStatus verifyStatus = gson.fromJson(remark, new TypeToken<VerifyStatus>() {
                        }.getType());
                        // Only a value of exactly 1 sets the flag to true; any other number sets
                        // it to false.
                        Constant.isVerify = verifyStatus.getAndroid() == 1;
                    }
                } catch (Exception e) {
                    // A parse failure is printed and swallowed, so the call below still runs and
                    // startup never stalls.
                    e.printStackTrace();
                }
                mView.onGetVerifyStatusSuccess();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error also lets startup continue, with the flag unchanged.
                mView.onGetVerifyStatusSuccess();
            }
        });
    }

}
