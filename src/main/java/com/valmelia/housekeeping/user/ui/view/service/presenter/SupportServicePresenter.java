/*
 * Fetches one page of support services near the stored location for its fragment. Page number
 * comes from the caller, page size from the fragment, and distance, coordinates and city from
 * static Constant fields. The parsed reply either triggers onTokenInvalid or delivers the records
 * list, or null, to onGetServiceDataSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.service.SupportServiceFragment;

import java.util.HashMap;
import java.util.Map;

public class SupportServicePresenter {

    private ServiceModel serviceModel;
    private SupportServiceFragment mView;

    public SupportServicePresenter(SupportServiceFragment mView) {
        this.mView = mView;
        serviceModel = new ServiceModel();
    }


    /**
     * 查询协辅服务
     */
    public void selectSupportService(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        // Page size is read from the fragment's pageSize field, so the fragment controls how many
        // records each page holds.
        map.put("pageSize", String.valueOf(mView.pageSize));
        // Type "1" is sent as a fixed value for every request from this presenter.
        map.put("type", "1");
        map.put("distance", String.valueOf(Constant.dataRadius));
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        // String.valueOf turns a null city into the text "null" rather than leaving the key out.
        map.put("city", String.valueOf(Constant.city));

        serviceModel.selectSupportService(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                // The token check comes first, so a token-invalid reply never reaches the data
                // callback, and the fragment must handle onTokenInvalid alone.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else if (data.getData() != null && data.getData().getRecords() != null) {
                    mView.onGetServiceDataSuccess(data.getData().getRecords());
                } else {
                    mView.onGetServiceDataSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceDataSuccess(null);
            }
        });
    }
}
