/*
 * Fetches the current user's donation summary and paged donation records through HelpModel and
 * forwards them to HelpMyDonateActivity. Both requests use JsonCallback, which delivers an already
 * parsed BaseData. Both route code 20107 to onTokenInvalid. The summary call opens the loading
 * dialog but closes it only on the 20107 path. The record call closes the dialog in its finish
 * hook, so when both requests run, the dialog is closed by the record request.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ContributeDataVo;
import com.valmelia.housekeeping.user.bean.ContributeUserVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpMyDonateActivity;

import java.util.List;
import java.util.Map;

/**
 * 解忧爱心，我的捐赠页，业务处理
 */
public class HelpMyDonatePresenter {

    private final HelpMyDonateActivity mView;
    private final HelpModel helpModel;

    public HelpMyDonatePresenter(HelpMyDonateActivity mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    public void selectMyDonateData(){
        mView.showDialog();
        helpModel.selectMyDonateData(new JsonCallback<BaseData<ContributeDataVo>>() {
            @Override
            public void onResponse(BaseData<ContributeDataVo> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    // This path does not dismiss the dialog opened above; any code other than
                    // 20107 passes getData(), possibly null, to the view.
                    mView.onGetMyDonateDataSuccess(baseData.getData());
                }
            }
        });
    }

    public void selectMyDonateRecord(Map<String, String> params){
        // There is no showDialog here. The finish hook below closes the dialog, including one left
        // open by selectMyDonateData.
        helpModel.selectMyDonateRecord(params, new JsonCallback<BaseData<List<ContributeUserVo>>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ContributeUserVo>> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyDonateRecordSuccess(baseData.getData());
                }
            }
        });
    }
}
