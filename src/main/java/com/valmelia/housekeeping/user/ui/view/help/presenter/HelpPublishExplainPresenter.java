/*
 * Loads what the publish-notice screen needs in a fixed order: first the customer service phone
 * from SystemDictModel, then the user's help verification info from HelpModel. One loading dialog
 * spans both requests. selectServicePhone opens it, and the chained selectHelpVerifyInfo closes it
 * in its finish hook.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HelpInfoVo;
import com.valmelia.housekeeping.user.bean.ServicePhone;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.model.SystemDictModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpPublishExplainActivity;

/**
 * 发布须知页业务处理
 */
public class HelpPublishExplainPresenter {

    private final HelpPublishExplainActivity mView;
    private final SystemDictModel dictModel;
    private final HelpModel helpModel;

    public HelpPublishExplainPresenter(HelpPublishExplainActivity mView) {
        this.mView = mView;
        this.dictModel = new SystemDictModel();
        this.helpModel = new HelpModel();
    }

    /**
     * 获取客服电话
     */
    public void selectServicePhone(){
        mView.showDialog();
        dictModel.selectServicePhone(new JsonCallback<BaseData<ServicePhone>>() {
            @Override
            public void finish() {
                // The second request starts once the phone request finishes, whether it succeeded
                // or not, so the dialog stays open across both. Calling selectHelpVerifyInfo
                // directly skips showDialog but still dismisses.
                selectHelpVerifyInfo();
            }

            @Override
            public void onResponse(BaseData<ServicePhone> baseData) {
                // When getData() is null, the view receives a null phone value rather than a
                // NullPointerException being thrown here.
                mView.onGetServicePhoneSuccess(baseData.getData() == null ? null : baseData.getData().getValue());
            }
        });
    }

    public  void selectHelpVerifyInfo(){
        helpModel.helpVerifyInfo(new JsonCallback<BaseData<HelpInfoVo>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<HelpInfoVo> baseData) {
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Any code other than 20107 passes getData(), possibly null, to the view.
                    mView.onGetHelpVerifyInfoSuccess(baseData.getData());
                }
            }
        });
    }
}
