/*
 * Loads the help income screen's figures in two chained requests. The first reads the current
 * user's info to get helpAccount; the second fetches the help income value. Both are delivered to
 * the activity together. The dialog shown at the start stays up through both calls. It is
 * dismissed in the second call's finish, right away when the first call returns code 20107, or in
 * the first call's finish when it ends without starting the second call.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpIncomeActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpIncomePresenter {

    private final HelpIncomeActivity mView;

    private final UserModel userModel;
    private final HelpModel helpModel;

    public HelpIncomePresenter(HelpIncomeActivity view) {
        this.mView = view;
        this.userModel = new UserModel();
        this.helpModel = new HelpModel();
    }

    public void selectUserinfo() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The user id from UserUtils is turned into a string because the query map is
        // string-valued.
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(params, new JsonCallback<BaseData<Userinfo>>() {
            // On the non-token path only the second request closes the dialog; this finish closes
            // it only when the second request was never started.
            private boolean chained = false;

            @Override
            public void finish() {
                if (!chained) {
                    mView.dismiss();
                }
            }

            @Override
            public void onResponse(BaseData<Userinfo> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // Missing user info falls back to a helpAccount of 0, so the second request
                    // still runs.
                    chained = true;
                    selectHelpIncomeData(baseData.getData() == null ? 0 : baseData.getData().getHelpAccount());
                }
            }
        });
    }

    /**
     * The anonymous callback captures helpAccount so it can be delivered alongside the income
     * value.
     */
    private void selectHelpIncomeData(float helpAccount) {
        helpModel.selectHelpIncomeData(new JsonCallback<BaseData<Float>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<Float> baseData) {
                // No code check is made here. The boxed Float from getData is passed as is and may
                // be null.
                mView.onGetHelpIncomeDataSuccess(baseData.getData(), helpAccount);
            }
        });
    }
}
