/*
 * Serves the group-buy order activity with two reads through GroupBuyModel. One fetches the
 * progress of a single order chosen by its int id; the other fetches a list of orders with
 * caller-built params. Both replies are parsed into BaseData with GsonConvert, and code 20107 goes
 * to onTokenInvalid. Anything else goes to the matching success callback, and a network error
 * passes null instead.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.bean.GroupBuyProgressInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyOrderActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

import java.util.List;
import java.util.Map;

public class GroupBuyOrderPresenter {

    private final GroupBuyOrderActivity mView;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyOrderPresenter(GroupBuyOrderActivity view){
        this.mView = view;
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * The dialog opened here is dismissed in onSuccess only for code 20107, and never in onError.
     * selectGroupBuyOrder's callbacks, by contrast, always call dismiss.
     */
    public void selectGroupBuyOrderProgress(int orderId){
        mView.showDialog();
        groupBuyModel.selectGroupBuyOrderProgress(orderId, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<GroupBuyProgressInfo> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData<GroupBuyProgressInfo>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyOrderProgressSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetGroupBuyOrderProgressSuccess(null);
            }
        });
    }

    /**
     * Calls selectGroupBuyCaptainOrder on the model, forwarding params unchanged, and opens no
     * dialog of its own.
     */
    public void selectGroupBuyOrder(Map<String, String> params) {
        groupBuyModel.selectGroupBuyCaptainOrder(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<GroupBuyOrder>> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData<List<GroupBuyOrder>>>(){}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyOrderSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast, null signals the failed load through the same callback used for
                // data.
                mView.onGetGroupBuyOrderSuccess(null);
            }
        });
    }
}
