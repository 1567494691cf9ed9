/*
 * Loads the current user's partner info for the partner screen. The user id is sent under
 * "userId", not "uid" as in the user-info requests. The reply is parsed with Gson and passed on.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerFindActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class PartnerFindPresenter {
    private PartnerFindActivity mView;
    private PartnerModel partnerModel;

    public PartnerFindPresenter(PartnerFindActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
    }

    public void selectPartnerInfo() {
        Map<String,String>map = new HashMap<>();
        map.put("userId",String.valueOf(UserUtils.getInstance().getUserId()));
        partnerModel.selectPartnerInfo(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<PartnerInfo> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<PartnerInfo>>(){}.getType());
                // Only the invalid-token code is singled out. Any other code, success or not,
                // forwards the data field as it is, which can be null.
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    mView.onGetPartnerInfoSuccess(data.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetPartnerInfoSuccess(null);
            }

        });
    }
}
