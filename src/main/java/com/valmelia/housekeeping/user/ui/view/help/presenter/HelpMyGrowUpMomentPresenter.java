/*
 * Requests the user's own grow-up moments, a list of Dynamic items filtered by the caller's
 * params, and passes them to HelpMyGrowUpMomentActivity. The loading dialog is shown before the
 * call and closed in the callback's finish hook. Code 20107 goes to onTokenInvalid; every other
 * code hands over getData(), which may be null.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpMyGrowUpMomentActivity;

import java.util.List;
import java.util.Map;

/**
 * 解忧爱心模块，我的成长时刻获取
 */
public class HelpMyGrowUpMomentPresenter {

    private final HelpMyGrowUpMomentActivity mView;
    private final HelpModel helpModel;

    public HelpMyGrowUpMomentPresenter(HelpMyGrowUpMomentActivity mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    public void selectMyGrowUpMoment(Map<String, String> params){
        mView.showDialog();
        helpModel.selectMyGrowUpMoment(params, new JsonCallback<BaseData<List<Dynamic>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<Dynamic>> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyGrowUpMomentSuccess(baseData.getData());
                }
            }
        });
    }
}
