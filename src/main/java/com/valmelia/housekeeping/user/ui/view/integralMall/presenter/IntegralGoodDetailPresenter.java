/*
 * Loads one integral good's detail through MallModel by its id and reports the result to
 * IntegralGoodDetailActivity. The response body is parsed with Gson into BaseData<IntegralGood>. A
 * token-invalid code goes to onTokenInvalid, and any other code is forwarded as data.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralGoodDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class IntegralGoodDetailPresenter {

    private IntegralGoodDetailActivity mView;
    private MallModel mallModel;

    public IntegralGoodDetailPresenter(IntegralGoodDetailActivity detailActivity) {
        mView = detailActivity;
        mallModel = new MallModel();
    }

    public void selectGoodDetail(String goodId) {
        Map<String, String> params = new HashMap<>();
        // The detail request sends the good's id as its single "id" parameter.
        params.put("id", goodId);
        mallModel.selectGoodDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<IntegralGood> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<IntegralGood>>() {
                }.getType());
                // Any code other than TOKEN_INVALID, error codes included, forwards getData(),
                // which may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetGoodDetailSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes any progress dialog and shows the network error toast, then delivers
                // null, so the detail callback also runs on failure and must accept null.
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetGoodDetailSuccess(null);
            }
        });
    }
}
