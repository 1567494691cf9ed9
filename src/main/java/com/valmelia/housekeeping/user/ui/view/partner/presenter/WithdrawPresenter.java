package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;

import java.util.Map;

public class WithdrawPresenter {
    private WithdrawActivity mView;
    private PartnerModel partnerModel;

    public WithdrawPresenter(WithdrawActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
    }

    public void applyWithdraw(Map<String, String> map) {
        partnerModel.applyWithdraw(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (data.getCode()) {
                    case 10200:
                        mView.onApplyWithdrawSuccess();
                        break;
                    case 20107:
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

        });
    }
}
