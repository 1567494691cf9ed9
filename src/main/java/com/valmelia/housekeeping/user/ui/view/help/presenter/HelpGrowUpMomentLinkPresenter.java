/*
 * Loads the help projects the current user has published, for the link screen, and hands the list
 * to the activity. The caller supplies the query map. The presenter only opens the dialog, closes
 * it in finish, and sends code 20107 to onTokenInvalid.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpGrowUpMomentLinkActivity;

import java.util.List;
import java.util.Map;

public class HelpGrowUpMomentLinkPresenter {

    private final HelpGrowUpMomentLinkActivity mView;

    private final HelpModel helpModel;

    public HelpGrowUpMomentLinkPresenter(HelpGrowUpMomentLinkActivity view) {
        this.mView = view;
        this.helpModel = new HelpModel();
    }

    public void selectMyPublishHelp(Map<String, String> params) {
        mView.showDialog();
        helpModel.selectMyPublishHelp(params, new JsonCallback<BaseData<List<HelpVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<HelpVo>> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Every other code, failures included, passes getData straight through, so the
                    // view can receive null.
                    mView.onGetMyPublishHelpSuccess(baseData.getData());
                }
            }
        });
    }
}
