/*
 * Loads the captain's group-buy orders for a fragment from the teamOrder list endpoint, using
 * query parameters supplied by the caller. It dismisses the fragment's loading dialog on every
 * outcome but never opens one, so the fragment decides when the dialog is shown. Code 20107 routes
 * to onTokenInvalid; every other response or failure ends in onGetGroupBuyOrderSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyCaptainOrderFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

import java.util.List;
import java.util.Map;

public class GroupBuyCaptainOrderPresenter {
    private final GroupBuyCaptainOrderFragment mView;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyCaptainOrderPresenter(GroupBuyCaptainOrderFragment mView) {
        this.mView = mView;
        groupBuyModel = new GroupBuyModel();
    }

    public void selectGroupBuyOrder(Map<String, String> params) {
        groupBuyModel.selectGroupBuyCaptainOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses before parsing, so the dialog closes even when the code is 20107.
                mView.dismiss();
                BaseData<List<GroupBuyOrder>> data = GsonConvert.fromJson(response.body(),
                        new TypeToken<BaseData<List<GroupBuyOrder>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // getData() may be null, for example when a non-20107 error code carries no
                    // data.
                    mView.onGetGroupBuyOrderSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // null is still delivered after the toast, so the fragment's list callback runs on
                // every outcome except an invalid token.
                mView.onGetGroupBuyOrderSuccess(null);
            }
        });
    }
}
