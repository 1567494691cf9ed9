/*
 * Loads the withdraw record list through PartnerModel.selectIncomeRecord and passes the outcome
 * back to the WithdrawRecordFragment given at construction. The JSON body is parsed as
 * BaseData<ListData<IncomeRecord>>. A token-invalid code goes to onTokenInvalid. Every other
 * outcome goes to onGetWithdrawRecordSuccess, including an empty body, missing data or a request
 * error, with null meaning no records.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.IncomeRecord;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawRecordFragment;

import java.util.Map;

public class WithdrawRecordPresenter {
    private PartnerModel partnerModel;
    private WithdrawRecordFragment mView;

    public WithdrawRecordPresenter(WithdrawRecordFragment v){
        this.mView = v;
        this.partnerModel = new PartnerModel();
    }

    public void selectWithdrawRecord(Map<String, String> options){
        partnerModel.selectIncomeRecord(options, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Gson returns null for an empty body, and the checks below treat that as no data.
                // Because baseData is held as the raw BaseData type, its data has to be cast back
                // to ListData<IncomeRecord> before the records can be read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<IncomeRecord>>>(){}.getType());
                // 20107: token invalid
                if (null != baseData && baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    if (null == baseData || null == baseData.getData()) {
                        mView.onGetWithdrawRecordSuccess(null);
                    } else {
                        mView.onGetWithdrawRecordSuccess(((ListData<IncomeRecord>)baseData.getData()).getRecords());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure reports null through the success callback, so the view handles it
                // exactly like an empty result.
                mView.onGetWithdrawRecordSuccess(null);
            }
        });
    }
}
