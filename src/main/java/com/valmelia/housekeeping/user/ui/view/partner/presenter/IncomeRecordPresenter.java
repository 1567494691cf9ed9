/*
 * Loads pages of income records for the income record fragment. The caller builds the request map,
 * so paging keys are chosen outside this class. The reply is parsed with Gson and ends in a
 * token-invalid call, the record list, or null.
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
import com.valmelia.housekeeping.user.ui.view.partner.IncomeRecordFragment;

import java.util.Map;

public class IncomeRecordPresenter {
    private IncomeRecordFragment mView;
    private PartnerModel partnerModel;

    public IncomeRecordPresenter(IncomeRecordFragment view) {
        mView = view;
        partnerModel = new PartnerModel();
    }

    public void selectIncomeRecord(Map<String,String>map) {
        partnerModel.selectIncomeRecord(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<IncomeRecord>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<ListData<IncomeRecord>>>(){}.getType());
                // The null check covers an empty body, for which Gson returns null. That case
                // falls through to a null list instead of reading a code.
                if(data != null && data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // A missing data wrapper also yields null, so the fragment gets the same value
                    // for "no data" as for a failed request.
                    if(data == null || data.getData() == null){
                        mView.onGetIncomeRecordSuccess(null);
                    }else {
                        mView.onGetIncomeRecordSuccess(data.getData().getRecords());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Unlike the income screen, no toast is shown here; the fragment only receives
                // null.
                super.onError(response);
                mView.onGetIncomeRecordSuccess(null);
            }
        });
    }
}
