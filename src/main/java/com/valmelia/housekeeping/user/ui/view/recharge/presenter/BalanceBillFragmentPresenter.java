/*
 * Pages through the user's balance bills for one bill type and hands each page to the fragment.
 * selectRechargeBill sends uid, type, pageNum and a fixed pageSize of 20 through RechargeModel,
 * then parses the JSON body with Gson. An invalid-token code goes to onTokenInvalid, and anything
 * else goes to onGetBalanceBillSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BalanceBill;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.RechargeModel;
import com.valmelia.housekeeping.user.ui.view.recharge.BalanceBillFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class BalanceBillFragmentPresenter {
    private BalanceBillFragment mView;
    private RechargeModel rechargeModel;

    public BalanceBillFragmentPresenter(BalanceBillFragment mView) {
        this.mView = mView;
        rechargeModel = new RechargeModel();
    }

    /**
     * 查询余额账单
     */
    public void selectRechargeBill(final int pageNum, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("type", String.valueOf(type));
        params.put("pageNum", String.valueOf(pageNum));
        // The page size is fixed at 20. pageNum is sent unchanged, so the caller decides where the
        // numbering starts.
        params.put("pageSize", String.valueOf(20));
        rechargeModel.selectRechargeBill(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<BalanceBill>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<BalanceBill>>>() {
                }.getType());
                // Only the token code is checked. Any other code still delivers the records when
                // data and records are present, and null otherwise, so the view receives null both
                // for an empty answer and for a failed request.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else if (baseData.getData() != null && baseData.getData().getRecords() != null)
                    mView.onGetBalanceBillSuccess(baseData.getData().getRecords());
                else mView.onGetBalanceBillSuccess(null);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetBalanceBillSuccess(null);
            }
        });
    }
}
