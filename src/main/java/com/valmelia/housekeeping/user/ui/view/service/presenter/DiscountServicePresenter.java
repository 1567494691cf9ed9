/*
 * Loads one page of discount-recommended services for a DiscountServiceFragment and hands the
 * records back to it. The constructor keeps the fragment and creates its own ServiceModel.
 * selectDiscountService builds the query from the page number, the fragment's pageSize and the
 * location values held in Constant, then turns the parsed reply into a single call on the
 * fragment: the record list, null, or a token-invalid notice.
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
import com.valmelia.housekeeping.user.ui.view.service.DiscountServiceFragment;

import java.util.HashMap;
import java.util.Map;

public class DiscountServicePresenter {

    private ServiceModel serviceModel;
    private DiscountServiceFragment mView;

    public DiscountServicePresenter(DiscountServiceFragment view){

        this.mView = view;
        serviceModel = new ServiceModel();

    }

    /**
     * current is sent unchanged as pageNum. The radius, coordinates and city are whatever Constant
     * holds at the moment of the call, so a location change is picked up by the next page request.
     */
    public void selectDiscountService(int current) {

        Map<String,String> params = new HashMap<>();
        params.put("pageNum",String.valueOf(current));
        params.put("pageSize",String.valueOf(mView.pageSize));
        params.put("type", String.valueOf(2));//数据类型（1-新品推荐，2-折扣推荐，3-积分兑换商品，4-高销明星商品）
        params.put("distance", String.valueOf(Constant.dataRadius));
        params.put("latitude",String.valueOf(Constant.latitude));
        params.put("longitude",String.valueOf(Constant.longitude));
        params.put("city", String.valueOf(Constant.city));

        serviceModel.selectSupportService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The body is parsed as a paged list of MService. A token-invalid code wins over
                // any data. A reply with no data object is reported as null, the same value
                // onError sends, so the fragment sees an empty server reply and a network failure
                // the same way.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                if(baseData.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else{
                    if(baseData.getData() != null) {
                        mView.onGetServiceDataSuccess(((ListData<MService>) baseData.getData()).getRecords());
                    } else {
                        mView.onGetServiceDataSuccess(null);
                    }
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
