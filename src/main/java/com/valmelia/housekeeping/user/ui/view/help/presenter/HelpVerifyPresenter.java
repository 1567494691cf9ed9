/*
 * Loads and submits identity verification details for the help feature. selectHelpVerifyInfo
 * fetches the current record. saveHelpVerifyInfo posts new details and, on code 10200, reloads the
 * record so the screen shows its updated state.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HelpInfoVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.network.params.HelpVerifyParams;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpVerifyActivity;

/**
 * 帮助与反馈  身份认证
 */
public class HelpVerifyPresenter {
    private final HelpVerifyActivity mView;
    private final HelpModel helpModel;

    public HelpVerifyPresenter(HelpVerifyActivity mView) {
        this.mView = mView;
        this.helpModel = new HelpModel();
    }

    public void selectHelpVerifyInfo() {
        mView.showDialog();
        helpModel.helpVerifyInfo(new JsonCallback<BaseData<HelpInfoVo>>() {

            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<HelpInfoVo> response) {
                // Only 20107 is singled out; every other code hands response.getData() to the
                // activity.
                switch (response.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetHelpVerifyInfoSuccess(response.getData());
                        break;
                }
            }
        });
    }

    public void saveHelpVerifyInfo(HelpVerifyParams params) {
        mView.showDialog();
        helpModel.helpVerifyInfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The body is parsed manually into BaseData<Object>, since only the code and
                // message are read.
                BaseData<Object> baseData = gson.fromJson(response.body(),new TypeToken<BaseData<Object>>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast("提交成功等待平台审核");
                        // The dialog is not dismissed here: selectHelpVerifyInfo opens it again
                        // and its finish closes it after the reload, so loading runs straight
                        // through.
                        selectHelpVerifyInfo();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
                        // Falls back to a fixed failure text when the server sends no message.
                        mView.showToast(baseData.getMessage() == null ? "提交失败" : baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures close the dialog and show a generic server error text, with
                // no reload.
                super.onError(response);
                mView.dismiss();
                mView.showToast("服务器错误");
            }
        });
    }
}
