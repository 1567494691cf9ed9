/*
 * Fetches one page of help income records with caller-supplied parameters and passes the list to
 * the fragment. Unlike the other presenters here, it shows no loading dialog and checks no
 * response code.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ProjectMoney;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpIncomeRecordFragment;

import java.util.List;
import java.util.Map;

public class HelpIncomeRecordPresenter {

    private final HelpIncomeRecordFragment mView;

    private final HelpModel helpModel;

    public HelpIncomeRecordPresenter(HelpIncomeRecordFragment view) {
        this.mView = view;
        this.helpModel = new HelpModel();
    }

    public void selectHelpIncomeRecord(Map<String, String> params) {
        helpModel.selectHelpIncomeRecord(params, new JsonCallback<BaseData<List<ProjectMoney>>>() {
            @Override
            public void onResponse(BaseData<List<ProjectMoney>> baseData) {
                // Whatever getData holds, null included and whatever the code, goes straight to
                // the fragment.
                mView.onGetHelpIncomeRecordSuccess(baseData.getData());
            }
        });
    }
}
