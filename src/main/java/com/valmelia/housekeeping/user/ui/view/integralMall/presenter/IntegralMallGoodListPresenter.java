/*
 * Loads points-mall child categories and goods pages for IntegralMallGoodListFragment and passes
 * the parsed lists back to it. Both requests parse the JSON body with Gson into BaseData wrappers.
 * A network error is reported to the view as a null list, so the view handles failures the same
 * way as empty results. The response code is not checked here; only the data field is read.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralMallGoodListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallGoodListPresenter {

    private IntegralMallGoodListFragment mView;
    private ClassifyModel classifyModel;
    private MallModel mallModel;

    public IntegralMallGoodListPresenter(IntegralMallGoodListFragment view) {
        mView = view;
        classifyModel = new ClassifyModel();
        mallModel = new MallModel();
    }

    /**
     * 获取商城二级分类
     */
    public void selectMallChildClassify(int parentId) {
        Map<String, String> params = new HashMap<>();
        // Child categories are requested with this classification code plus the parent's id as
        // pid.
        params.put("code", "store_type_2");
        params.put("pid", String.valueOf(parentId));
        classifyModel.selectClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the generic list type so Gson builds HomeMenu objects. A
                // missing data field reaches the view as null.
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                mView.onGetChildClassifySuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error is reported through the success callback with null, so the view can
                // clear its state.
                mView.onGetChildClassifySuccess(null);
            }
        });
    }

    /**
     * The caller builds the complete query map, including paging, sort and filters; this method
     * only forwards it.
     */
    public void selectGood(Map<String, String> params) {
        mallModel.selectIntegralGoods(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<IntegralGood>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<IntegralGood>>>() {
                }.getType());
                // A response without data gives null instead of calling getRecords on a null
                // object.
                if (baseData.getData() == null) {
                    mView.onGetGoodSuccess(null);
                } else {
                    // Only the records of the paged wrapper are passed on; other paging fields in
                    // the wrapper are dropped.
                    mView.onGetGoodSuccess(baseData.getData().getRecords());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetGoodSuccess(null);
            }
        });
    }
}
