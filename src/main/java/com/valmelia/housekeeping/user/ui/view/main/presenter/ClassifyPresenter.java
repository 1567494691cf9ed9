/*
 * Fetches the classify screen's data and hands it to ClassifyFragment: all categories, the hot
 * categories, and the number of items in the user's shopping cart. Each method sends one
 * asynchronous request through a model, then parses the JSON body with Gson into a BaseData
 * wrapper inside the callback. Category failures, whether an HTTP error or an empty data field,
 * are reported as a null list, so the fragment handles success and failure through one callback.
 * The three calls share no state and may be issued in any order.
 */
package com.valmelia.housekeeping.user.ui.view.main.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.ShoppingCarModel;
import com.valmelia.housekeeping.user.ui.view.main.ClassifyFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyPresenter {
    private ClassifyFragment mView;
    private ClassifyModel classifyModel;
    private ShoppingCarModel shoppingCarModel;

    public ClassifyPresenter(ClassifyFragment view) {
        this.mView = view;
        this.classifyModel = new ClassifyModel();
        this.shoppingCarModel = new ShoppingCarModel();
    }

    public void selectShoppingCar() {
        Map<String, String> map = new HashMap<>();
        // The cart query is scoped to the signed-in user's id, taken from UserUtils.
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        shoppingCarModel.selectShoppingCar(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<ShoppingCar>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ShoppingCar>>>() {
                }.getType());
                // Counts items, not carts: each ShoppingCar adds the size of its getUserCartVos
                // list, and a null list counts as zero. For example, two carts holding 2 and 3
                // items give 5.
                int shoppingCarSize = 0;
                if (baseData.getData() != null && baseData.getData().size() > 0) {
                    for (int i = 0; i < baseData.getData().size(); i++) {
                        shoppingCarSize += baseData.getData().get(i).getUserCartVos() == null ? 0 : baseData.getData().get(i).getUserCartVos().size();
                    }
                }
                // The count is delivered before the code is checked, so a token-invalid reply
                // still reports whatever size its data yields before onTokenInvalid runs.
                mView.onGetShoppingCarSizeSuccess(shoppingCarSize);

                // 20107: token invalid
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }
        });
    }

    public void selectClassify() {
        classifyModel.selectAllClassify(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> menuData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                // A missing data field is passed on as null, which is the same signal the fragment
                // gets on an HTTP error.
                if (menuData.getData() != null) {
                    mView.onGetClassifySuccess(menuData.getData());
                } else {
                    mView.onGetClassifySuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs ResponseCallback's own onError first, then reports the failure to the view
                // as a null list.
                super.onError(response);
                mView.onGetClassifySuccess(null);
            }
        });
    }

    public void selectHotClassify() {
        Map<String, String> map = new HashMap<>();
        // Hot categories use the service_type_2 code filtered by hot=1.
        // HomePresenter.selectFastMenu queries the same code with fastArrive=1 instead.
        map.put("code", "service_type_2");
        map.put("hot", "1");
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> menuData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<HomeMenu>>>() {
                }.getType());
                if (menuData.getData() != null) {
                    mView.onGetHotClassifySuccess(menuData.getData());
                } else {
                    mView.onGetHotClassifySuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetHotClassifySuccess(null);
            }
        });
    }
}
