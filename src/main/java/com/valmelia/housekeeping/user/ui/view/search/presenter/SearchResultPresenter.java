/*
 * Fetches merchants and services for the search result screen and reports them to
 * SearchResultActivity. Each method builds or receives a string parameter map and calls the
 * matching model. It parses the JSON body with Gson into a BaseData wrapper and passes the payload
 * to the activity's success callback. Null stands for both an empty payload and a request error.
 * The activity is set at construction and receives every callback.
 */
package com.valmelia.housekeeping.user.ui.view.search.presenter;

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
import com.valmelia.housekeeping.user.ui.view.search.SearchResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultPresenter {

    private ServiceModel serviceModel;
    private MerchantModel merchantModel;
    private SearchResultActivity mView;

    public SearchResultPresenter(SearchResultActivity activity) {
        mView = activity;
        merchantModel = new MerchantModel();
        serviceModel = new ServiceModel();
    }


    /**
     * The merchant lookup is location based: the current coordinates from Constant go with the
     * service type, all sent as strings.
     */
    public void selectMerchant(int serviceType) {
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("serviceType", String.valueOf(serviceType));
        merchantModel.selectMerchant(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Merchant>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Merchant>>>(){}.getType());
                // A null payload is forwarded as null too, so the activity sees the same value as
                // on a request error.
                if (data.getData() != null) {
                    mView.onGetMerchantSuccess(data.getData());
                } else {
                    mView.onGetMerchantSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetMerchantSuccess(null);
            }
        });
    }


    /**
     * The caller supplies the whole filter map; only the records list of the paged ListData
     * payload is forwarded.
     */
    public void selectService(Map<String, String> map) {
        serviceModel.selectServiceByConditions(map, new ResponseCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                if (data.getData() != null) {
                    mView.onGetServiceSuccess(data.getData().getRecords());
                } else {
                    mView.onGetServiceSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the merchant error path, this one also calls the activity's dismiss
                // before reporting null.
                mView.dismiss();
                mView.onGetServiceSuccess(null);
            }
        });
    }


}
