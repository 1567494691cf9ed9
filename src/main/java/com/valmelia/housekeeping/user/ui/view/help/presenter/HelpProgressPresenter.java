/*
 * Fetches the detail of one help request by id for the progress screen and hands the HelpVo to
 * HelpProgressActivity. The dialog shown before the request is closed in the finish hook. Code
 * 20107 goes to onTokenInvalid; any other code passes getData(), possibly null, to the view.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpProgressActivity;

/**
 * 解忧爱心，爱心进展页，业务处理
 */
public class HelpProgressPresenter {

    private final HelpProgressActivity mView;
    private final HelpModel helpModel;

    public HelpProgressPresenter(HelpProgressActivity mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    public void selectHelpDetail(int helpId) {
        mView.showDialog();
        // This is the same detail request that HelpPublishPresenter.selectHelpDetail makes; only
        // the receiving view differs.
        helpModel.selectHelpDetail(helpId, new JsonCallback<BaseData<HelpVo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<HelpVo> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHelpDetailSuccess(baseData.getData());
                }

            }
        });
    }
}
