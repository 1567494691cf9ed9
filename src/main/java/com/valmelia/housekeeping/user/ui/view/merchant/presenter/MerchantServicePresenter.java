/*
 * Loads a merchant's services for MerchantServiceFragment by passing caller-built parameters to
 * ServiceModel and unwrapping the Gson-parsed page reply. The records list goes to
 * onGetServiceSuccess when present. A missing page, missing records or a network error all send
 * null instead. Reply codes are not inspected, so an expired token is reported the same way as an
 * empty result.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantServiceFragment;

import java.util.Map;

public class MerchantServicePresenter {

    private MerchantServiceFragment mView;
    private ServiceModel serviceModel;

    public MerchantServicePresenter(MerchantServiceFragment view) {
        mView = view;
        serviceModel = new ServiceModel();
    }

    /**
     * 查询商户服务
     */
    public void selectMerchantService(Map<String, String> params) {
        serviceModel.selectMerchantService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<MService>>>() {
                }.getType());
                // Checking the wrapper before calling getRecords avoids a NullPointerException
                // when data is absent.
                if (baseData.getData() != null && baseData.getData().getRecords() != null) {
                    mView.onGetServiceSuccess(baseData.getData().getRecords());
                } else {
                    mView.onGetServiceSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceSuccess(null);
            }
        });
    }
}
