/*
 * Fetches withdrawal records for the help feature. It passes the caller's map to HelpModel
 * unchanged and gives the returned list straight to the fragment.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.CashOut;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpWithdrawRecordFragment;

import java.util.List;
import java.util.Map;

/**
 * 帮助与反馈  提现记录
 */
public class HelpWithdrawRecordPresenter {
    private final HelpWithdrawRecordFragment mView;
    private final HelpModel helpModel;

    public HelpWithdrawRecordPresenter(HelpWithdrawRecordFragment mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    public void selectHelpWithdrawRecord(Map<String, String> map) {
        // No loading dialog is shown and the response code is not examined, so whatever getData
        // returns reaches onGetHelpWithdrawRecordSuccess as is.
        helpModel.selectHelpWithdrawRecord(map, new JsonCallback<BaseData<List<CashOut>>>() {
            @Override
            public void onResponse(BaseData<List<CashOut>> response) {
                mView.onGetHelpWithdrawRecordSuccess(response.getData());
            }
        });
    }
}
