/*
 * Fetches the integral mall screen's data through three models: BannerModel for banners,
 * ClassifyModel for top-level and child classifies, and MallModel for goods. Each request parses
 * the string body with Gson into BaseData of the expected type and calls back the matching
 * IntegralMallActivity method. Failures, whether a network error or a missing data field, are
 * reported by passing null to that same success callback. The activity therefore handles every
 * result in one place and must null-check it.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.BannerModel;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.MallModel;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralMallActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallPresenter {

    private IntegralMallActivity mView;
    private BannerModel bannerModel;
    private ClassifyModel classifyModel;
    private MallModel mallModel;


    public IntegralMallPresenter(IntegralMallActivity mallActivity) {
        bannerModel = new BannerModel();
        mView = mallActivity;
        classifyModel = new ClassifyModel();
        mallModel = new MallModel();
    }

    public void selectBanner() {
        Map<String, String> params = new HashMap<>();
        // Banners are requested with the fixed type value "5"; the response's data list is
        // forwarded as is, possibly null.
        params.put("type", "5");
        bannerModel.selectBanner(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Banner>>>() {
                }.getType());
                mView.onGetMallBannerSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Reports failure as a null list through the success callback.
                mView.onGetMallBannerSuccess(null);
            }
        });
    }

    /**
     * 获取商城顶级分类
     */
    public void selectMallParentClassify() {
        Map<String, String> params = new HashMap<>();
        // Top-level classifies are requested by the code store_type_1 with no parent id.
        params.put("code", "store_type_1");
        classifyModel.selectClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (baseData.getData() != null) {
                    mView.onGetMallClassifySuccess(baseData.getData());
                } else {
                    mView.onGetMallClassifySuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetMallClassifySuccess(null);
            }
        });
    }

    /**
     * 获取商城二级分类
     *
     * @param parentId
     */
    public void selectMallChildClassify(int parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("code", "store_type_2");
        // pid carries the parent classify's id as a string, e.g. parentId 12 sends "12", so only
        // that classify's children are requested.
        params.put("pid", String.valueOf(parentId));
        classifyModel.selectClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (baseData.getData() != null) {
                    mView.onGetChildClassifySuccess(baseData.getData());
                } else {
                    mView.onGetChildClassifySuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure yields null, so the child-classify callback still runs.
                mView.onGetChildClassifySuccess(null);
            }
        });
    }

    /**
     * The params are passed through unchanged, so the caller must build every query field the
     * goods request needs.
     */
    public void selectGood(Map<String, String> params) {
        mallModel.selectIntegralGoods(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The goods are wrapped twice: BaseData holds a ListData whose getRecords() is the
                // list of IntegralGood items.
                BaseData<ListData<IntegralGood>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<IntegralGood>>>() {
                }.getType());
                // A missing data object and missing records both become null, while an empty
                // records list is forwarded as an empty list.
                if (baseData.getData() != null) {
                    if (baseData.getData() == null
                            || baseData.getData().getRecords() == null) {
                        mView.onGetGoodSuccess(null);
                    } else {
                        mView.onGetGoodSuccess(baseData.getData().getRecords());
                    }
                } else {
                    mView.onGetGoodSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors also end in onGetGoodSuccess(null), the same signal the screen
                // gets for a response without records.
                mView.onGetGoodSuccess(null);
            }
        });
    }
}
