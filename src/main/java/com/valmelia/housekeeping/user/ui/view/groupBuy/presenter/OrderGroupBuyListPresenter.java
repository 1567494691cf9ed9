/*
 * Loads the order list for a group-buy orders fragment through GroupBuyModel.selectGroupBuyOrder,
 * parsing the reply into a list of GroupBuyOrder with GsonConvert.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.OrderGroupBuyListFragment;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

import java.util.List;
import java.util.Map;

public class OrderGroupBuyListPresenter {

    private final OrderGroupBuyListFragment mView;
    private final GroupBuyModel groupBuyModel;

    public OrderGroupBuyListPresenter(OrderGroupBuyListFragment view) {
        this.mView = view;
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * Params are forwarded untouched, and no dialog is opened here, though both callbacks dismiss
     * one. Code 20107 goes to onTokenInvalid, and any other code passes getData() to
     * onGetGroupBuyOrderSuccess.
     */
    public void selectGroupBuyOrder(Map<String, String> params) {
        groupBuyModel.selectGroupBuyOrder(params, new ResponseCallback() {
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
                // A network error shows no toast here; the fragment only receives null through the
                // success callback and must handle it.
                mView.onGetGroupBuyOrderSuccess(null);
            }
        });
    }

}
