/*
 * Pages through the user's points bills and hands each page to the fragment. selectIntegralBill
 * sends uid, an optional type, pageNum and a fixed pageSize of 20 through RechargeModel, then
 * parses the body with Gson. An invalid-token code goes to onTokenInvalid; otherwise the records
 * go to onGetIntegralBillSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.IntegralBill;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.RechargeModel;
import com.valmelia.housekeeping.user.ui.view.recharge.IntegralBillFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralBillFragmentPresenter {
    private IntegralBillFragment mView;
    private RechargeModel rechargeModel;

    public IntegralBillFragmentPresenter(IntegralBillFragment mView) {
        this.mView = mView;
        rechargeModel = new RechargeModel();
    }

    /**
     * 查询积分账单
     */
    public void selectIntegralBill(final int pageNum, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // A type of 0 leaves the type key out, so the request carries no type parameter at all.
        // Any other value, such as 1 or 2, is sent as text, whereas the balance bill query always
        // sends its type.
        if (type != 0)
            params.put("type", String.valueOf(type));

        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        rechargeModel.selectIntegralBill(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<IntegralBill>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<IntegralBill>>>() {
                }.getType());
                // A missing data or records field reaches the view as null, and so does a network
                // error, so null stands for both an empty page and a failed one.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else if (baseData.getData() != null && baseData.getData().getRecords() != null) {
                    mView.onGetIntegralBillSuccess(baseData.getData().getRecords());
                } else mView.onGetIntegralBillSuccess(null);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetIntegralBillSuccess(null);
            }
        });
    }
}
