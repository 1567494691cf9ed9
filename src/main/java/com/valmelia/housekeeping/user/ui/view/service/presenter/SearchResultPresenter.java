/*
 * Feeds the search-result screen with two independent lists. One holds merchants of a service type
 * near the stored coordinates; the other holds services matching a condition map built by the
 * caller. Each reply is parsed with Gson into BaseData of the right type, and only its payload
 * reaches the activity. Null stands in for both a missing payload and a network failure. Neither
 * callback reads the response code, so a reply is judged only by whether it carries data.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.service.SearchResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果分类Presenter
 */
public class SearchResultPresenter {

    /**
     * Receives both result lists; set once in the constructor.
     */
    private SearchResultActivity mView;
    private MerchantModel merchantModel;
    private ServiceModel serviceModel;

    public SearchResultPresenter(SearchResultActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
        serviceModel = new ServiceModel();
    }

    /**
     * 获取商户列表
     */
    public void selectMerchant(int serviceType){
        // Only location and service type are sent; there is no paging, so the whole merchant list
        // arrives in one reply.
        Map<String,String> map = new HashMap<>();
        map.put("latitude",String.valueOf(Constant.latitude));
        map.put("longitude",String.valueOf(Constant.longitude));
        // serviceType is sent as a decimal string, e.g. 3 becomes "3".
        map.put("serviceType", String.valueOf(serviceType));
        merchantModel.selectMerchant(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<List<Merchant>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<Merchant>>>(){}.getType());
                // Any non-null list, including an empty one, is passed as is; only a missing
                // payload becomes null.
                if (data.getData() != null){
                    mView.onGetMerchantSuccess(data.getData());
                }else {
                    mView.onGetMerchantSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failure reports null through the success method, the same as a reply without
                // data.
                mView.onGetMerchantSuccess(null);
            }
        });
    }

    /**
     * 根据条件查询服务
     * @param params
     */
    public void selectService(Map<String,String> params){
        // The condition map is sent exactly as the caller built it; this presenter adds no
        // location or paging keys.
        serviceModel.selectServiceByConditions(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<ListData<MService>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                if (data.getData() != null){
                    // Only the records of the paged ListData are handed over.
                    mView.onGetServiceSuccess(data.getData().getRecords());
                }else {
                    mView.onGetServiceSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the activity's dialog is dismissed before null is reported.
                mView.dismiss();
                mView.onGetServiceSuccess(null);
            }
        });
    }

}
