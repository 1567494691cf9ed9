/*
 * Fetches classification menus for the group-buy product fragment through ClassifyModel, with one
 * fixed code per method. Both methods parse the reply into a list of HomeMenu with Gson and report
 * to the same onGetHomeMenuSuccess. The fragment therefore receives either result through one
 * entry point and cannot tell from the call which request answered. Neither method checks the
 * response code, so code 20107 is not routed to onTokenInvalid here.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.view.groupBuy.GroupBuyProductFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuyProductPresenter {

    private final GroupBuyProductFragment mView;
    private ClassifyModel classifyModel;

    public GroupBuyProductPresenter(GroupBuyProductFragment view){
        this.mView = view;
        classifyModel = new ClassifyModel();
    }

    /**
     * Requests the classify list for code "service_type_1". Both callbacks dismiss the dialog
     * before calling the fragment.
     */
    public void selectHomeMenu() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "service_type_1");
        classifyModel.selectClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {}.getType());
                // Both branches pass the same value that getData() returns, so the fragment sees
                // null for a missing list and for a network error alike.
                if (baseData.getData() != null) {
                    mView.onGetHomeMenuSuccess(baseData.getData());
                } else {
                    mView.onGetHomeMenuSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetHomeMenuSuccess(null);
            }
        });
    }

    /**
     * Same flow as selectHomeMenu but with code "store_type_1". If both methods are called, their
     * results arrive through the one callback in whatever order the replies come back.
     */
    public void selectMallParentClassify() {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("code", "store_type_1");
        classifyModel.selectClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {}.getType());
                if (baseData.getData() != null) {
                    mView.onGetHomeMenuSuccess(baseData.getData());
                } else {
                    mView.onGetHomeMenuSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetHomeMenuSuccess(null);
            }
        });
    }
}
