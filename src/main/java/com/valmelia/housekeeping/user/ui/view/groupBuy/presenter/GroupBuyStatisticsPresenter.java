/*
 * Loads group-buy statistics for an activity. A parameterless GroupBuyModel request opens and then
 * closes a dialog, and GsonConvert parses the reply into TeamOrderDataVo. The data goes to
 * onGetGroupBuyStatisticsSuccess unless the code is 20107.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.TeamOrderDataVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyStatisticsActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

public class GroupBuyStatisticsPresenter {

    private final GroupBuyStatisticsActivity mView;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyStatisticsPresenter(GroupBuyStatisticsActivity view){
        this.mView = view;
        groupBuyModel = new GroupBuyModel();
    }

    /**
     * Any code except 20107 passes getData() on, so the activity may receive null. On a network
     * error only a toast is shown, and the statistics callback is not called at all.
     */
    public void selectGroupBuyStatistics() {
        mView.showDialog();
        groupBuyModel.selectGroupBuyStatistics(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<TeamOrderDataVo> baseData = GsonConvert.fromJson(response.body(), new TypeToken<BaseData<TeamOrderDataVo>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyStatisticsSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
