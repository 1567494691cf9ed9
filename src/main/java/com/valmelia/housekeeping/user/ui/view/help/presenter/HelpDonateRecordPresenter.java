/*
 * Loads a page of donation records for HelpDonateRecordActivity, parsing the raw response with
 * Gson and passing the total count and the list on.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpDonateRecordActivity;

import java.util.List;
import java.util.Map;

/**
 * 助学捐赠记录
 */
public class HelpDonateRecordPresenter {

    private final HelpDonateRecordActivity mView;
    private final HelpModel helpModel;

    public HelpDonateRecordPresenter(HelpDonateRecordActivity mView) {
        this.mView = mView;
        helpModel = new HelpModel();
    }

    /**
     * Paging keys come from the caller's map, unlike the detail screen's fixed first page of five.
     * Both callbacks dismiss the dialog first, so it closes whatever the outcome.
     */
    public void selectHelpDonateRecord(Map<String, String> params) {
        mView.showDialog();
        helpModel.selectHelpDonateRecord(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ContributeVo>>>() {
                }.getType());
                // Code 20107 goes to onTokenInvalid. Any other code passes getCount() and the data
                // list, which may be null.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    // token失效
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHelpDonateRecordSuccess(data.getCount(), (List<ContributeVo>) data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network error is reported through the success callback with count 0 and a null
                // list, so the activity handles both cases the same way.
                mView.onGetHelpDonateRecordSuccess(0, null);
            }
        });
    }
}
