/*
 * Loads the home screen's three data sets and pushes each one to HomeFragment: banners, the main
 * menu and the fast menu. Each request runs asynchronously through BannerModel or ClassifyModel,
 * and its JSON body is parsed with Gson into BaseData inside the callback. Every callback uses a
 * null list as its failure signal, sent both on an HTTP error and when the reply carries no data,
 * so the fragment must handle null. The requests share no state and can complete in any order.
 */
package com.valmelia.housekeeping.user.ui.view.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.BannerModel;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.view.main.HomeFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter {
    private HomeFragment mView;
    private BannerModel bannerModel;
    private ClassifyModel classifyModel;

    public HomePresenter(HomeFragment view) {
        this.mView = view;
        this.bannerModel = new BannerModel();
        this.classifyModel = new ClassifyModel();
    }

    public void selectBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        bannerModel.selectBanner(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Banner>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Banner>>>() {
                }.getType());
                // Passes getData through unchanged. There is no explicit null branch here, but a
                // missing data field still arrives at the view as null.
                mView.onGetHomeBannerSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport error the view gets null, the same as an empty reply.
                mView.onGetHomeBannerSuccess(null);
            }
        });
    }

    public void selectHomeMenu() {
        Map<String, String> map = new HashMap<>();
        // The main menu is the whole service_type_1 code, with no extra filter.
        map.put("code", "service_type_1");
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> menuData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (menuData.getData() != null) {
                    mView.onGetHomeMenuSuccess(menuData.getData());
                } else {
                    mView.onGetHomeMenuSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetHomeMenuSuccess(null);
            }
        });
    }

    public void selectFastMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "service_type_2");
        // Uses the same code as ClassifyPresenter's hot categories, but filtered by fastArrive=1
        // instead of hot=1.
        map.put("fastArrive", "1");
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> menuData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (menuData.getData() != null) {
                    mView.onGetFastMenuSuccess(menuData.getData());
                } else {
                    mView.onGetFastMenuSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed fast-menu request is reported as a null list, matching the empty-data
                // case above.
                mView.onGetFastMenuSuccess(null);
            }
        });
    }
}
