/*
 * Submits a partner application built by the activity and reports the outcome. Only a SUCCESS code
 * reaches onApplyPartnerSuccess. An invalid token goes to the token handler, and any other code
 * shows the server's message as a toast.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerApplyActivity;

import java.util.Map;

public class PartnerApplyPresenter {
    private PartnerApplyActivity mView;
    private PartnerModel partnerModel;

    public PartnerApplyPresenter(PartnerApplyActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
    }


    public void applyPartner(Map<String, String> map) {
        partnerModel.applyPartner(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw BaseData type is enough because only the code and message are read,
                // never the data field.
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onApplyPartnerSuccess();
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

        });
    }
}
