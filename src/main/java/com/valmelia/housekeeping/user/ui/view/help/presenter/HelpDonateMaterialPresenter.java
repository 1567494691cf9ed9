/*
 * Submits a material donation through HelpModel and tells HelpDonateMaterialActivity whether it
 * went through, showing a loading dialog for the duration of the request.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpDonateMaterialActivity;

import java.util.Map;

/**
 * 捐赠物资
 */
public class HelpDonateMaterialPresenter {

    private final HelpDonateMaterialActivity mView;
    private final HelpModel helpModel;

    public HelpDonateMaterialPresenter(HelpDonateMaterialActivity mView) {
        this.mView = mView;
        helpModel = new HelpModel();
    }


    /**
     * The caller builds the full parameter map, which is forwarded unchanged. Code 10200 triggers
     * onHelpDonateMaterialSuccess, 20107 calls onTokenInvalid, and any other code shows the server
     * message; finish() closes the dialog.
     */
    public void helpDonateMaterial(Map<String, Object> params) {
        mView.showDialog();
        helpModel.helpDonateMaterial(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple data) {
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onHelpDonateMaterialSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }
        });

    }
}
