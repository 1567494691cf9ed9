/*
 * Fetches one page of newly listed merchants for NewMerchantFragment, twenty per page, and sends
 * the stored coordinates along. An expired-token reply calls onTokenInvalid. Any other reply,
 * whether success or an error code, delivers the page's records or null, and a network error
 * delivers null as well. The fragment passes the page number in, so the presenter keeps no paging
 * state between calls.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.view.merchant.NewMerchantFragment;

import java.util.HashMap;
import java.util.Map;

public class NewMerchantPresenter {

    private NewMerchantFragment mView;
    private MerchantModel merchantModel;

    public NewMerchantPresenter(NewMerchantFragment view) {
        this.mView = view;
        merchantModel = new MerchantModel();
    }

    /**
     * 查询新的商户
     */
    public void selectNewMerchant(int currentPage) {
        Map<String, String> map = new HashMap<>();
        // currentPage is sent as given, with no range check.
        map.put("pageNum", String.valueOf(currentPage));
        // The page size is fixed at 20 and callers cannot change it.
        map.put("pageSize", String.valueOf(20));
        // The coordinates are read from the shared Constant fields when the request is built.
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        merchantModel.selectNewMerchant(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<Merchant>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<Merchant>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    //token失效
                    mView.onTokenInvalid();
                } else {//获取商户列表成功，失败
                    // A missing page wrapper or missing records both become null, which the
                    // fragment treats the same as a failed load.
                    if (baseData.getData() != null && baseData.getData().getRecords() != null) {
                        mView.onGetNewMerchantSuccess(baseData.getData().getRecords());
                    } else {
                        mView.onGetNewMerchantSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null signals the failure through the same callback that success uses.
                mView.onGetNewMerchantSuccess(null);
            }
        });
    }

}
