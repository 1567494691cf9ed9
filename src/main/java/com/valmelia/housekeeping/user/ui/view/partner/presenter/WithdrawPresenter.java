/*
 * Handles the withdrawal screen. It submits a withdrawal from either the partner balance or the
 * help balance, and it loads the help balance. Both withdrawal kinds share one response handler,
 * so the view sees the same success, token-invalid and error-message paths whichever model sent
 * the request.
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
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawPresenter {
    private WithdrawActivity mView;
    private PartnerModel partnerModel;
    private HelpModel helpModel;
    private UserModel userModel;

    public WithdrawPresenter(WithdrawActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
        helpModel = new HelpModel();
        userModel = new UserModel();
    }

    /**
     * Sends the caller's map through the partner model.
     */
    public void applyWithdraw(Map<String, String> map) {
        partnerModel.applyWithdraw(map, withdrawCallback());
    }

    /** 乐助筹款提现 */
    public void applyHelpWithdraw(Map<String, String> map) {
        helpModel.applyHelpWithdraw(map, withdrawCallback());
    }

    /** 乐助可提现余额 */
    public void selectHelpAccount() {
        // Reuses the user-info request keyed by "uid" and reads only the help account field from
        // the reply.
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.selectUserinfo(params, new JsonCallback<BaseData<Userinfo>>() {
            @Override
            public void onResponse(BaseData<Userinfo> baseData) {
                // If the reply has no data, the view is not called at all.
                if (baseData.getData() != null) {
                    mView.onGetHelpAccountSuccess(baseData.getData().getHelpAccount());
                }
            }
        });
    }

    /**
     * Builds a new callback for each request; both withdrawal methods use it.
     */
    private ResponseCallback withdrawCallback() {
        return new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // SUCCESS triggers onApplyWithdrawSuccess, an invalid token goes to the token
                // handler, and any other code shows the server's message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onApplyWithdrawSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }

        };
    }
}
