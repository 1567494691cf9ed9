/*
 * Fetches the group-buy management list for the captain order activity and passes it to the
 * activity. Unlike the other presenters here, it never opens or dismisses a loading dialog. Code
 * 20107 goes to onTokenInvalid. Any other code passes getData() through unchanged, and that may be
 * null, so the view must treat null as an empty or failed load.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyCaptainOrderActivity;
import com.valmelia.housekeeping.user.ui.view.groupBuy.model.GroupBuyModel;
import com.valmelia.housekeeping.user.utils.GsonConvert;

import java.util.List;
import java.util.Map;

public class GroupBuyCaptainOrderActivityPresenter {
    private final GroupBuyCaptainOrderActivity mView;
    private final GroupBuyModel groupBuyModel;

    public GroupBuyCaptainOrderActivityPresenter(GroupBuyCaptainOrderActivity mView) {
        this.mView = mView;
        groupBuyModel = new GroupBuyModel();
    }

    public void selectGroupBuyManage(Map<String, String> params) {
        groupBuyModel.selectGroupBuyManage(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<GroupBuyManageInfo>> data = GsonConvert.fromJson(
                        response.body(), new TypeToken<BaseData<List<GroupBuyManageInfo>>>() {
                        }.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGroupBuyListSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // No toast is shown on failure; delivering null is the only error signal.
                mView.onGetGroupBuyListSuccess(null);
            }
        });
    }
}
