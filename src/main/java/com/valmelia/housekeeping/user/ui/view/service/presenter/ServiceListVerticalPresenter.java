/*
 * Drives the vertical service list screen. It counts cart items, finds nearby merchants for a
 * service type, loads child categories, loads filter options and runs service searches. Each
 * method puts its parameters into a fresh string map, calls one of four models, parses the JSON
 * reply with Gson into BaseData, and passes the payload to the activity's matching callback.
 * Errors pass null to that same callback, so a null argument always means no result. No call
 * depends on another having run first.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.FilterProject;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.ShoppingCarModel;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListVerticalPresenter {

    private ClassifyModel classifyModel;
    private MerchantModel merchantModel;
    private ServiceModel serviceModel;
    private ShoppingCarModel shoppingCarModel;

    /**
     * The single view that all response callbacks write to.
     */
    private ServiceListVerticalActivity mView;

    public ServiceListVerticalPresenter(ServiceListVerticalActivity mView) {
        this.mView = mView;
        classifyModel = new ClassifyModel();
        merchantModel = new MerchantModel();
        serviceModel = new ServiceModel();
        shoppingCarModel = new ShoppingCarModel();
    }

    /**
     * 刷新购物车
     */
    public void selectShoppingCar() {
        Map<String, String> map = new HashMap<>();
        // The user id comes from the UserUtils singleton each time this runs, so a change of login
        // is picked up on the next refresh.
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        shoppingCarModel.selectShoppingCar(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<ShoppingCar>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<List<ShoppingCar>>>(){}.getType());
                // Carts with a null userCartVos add 0. For two carts with 1 and 4 items the view
                // receives 5.
                int size = 0;
                if (data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        size += data.getData().get(i).getUserCartVos() == null ? 0
                                : data.getData().get(i).getUserCartVos().size();
                    }
                }
                // The view gets the count even when the token is invalid, in which case it is 0 if
                // no data came back, and only then is onTokenInvalid called.
                mView.onGetShoppingCarSizeSuccess(size);

                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }
        });
    }

    /**
     * 查询服务商家
     * @param type 服务类型
     */
    public void selectMerchant(int type) {
        Map<String, String> map = new HashMap<>();
        // Coordinates are read from the static Constant fields when the call is made, so merchants
        // reflect the last stored location.
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        map.put("serviceType", String.valueOf(type));
        merchantModel.selectMerchant(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Merchant>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<List<Merchant>>>(){}.getType());
                // Both branches pass data.getData() in effect, since the else branch only runs
                // when it is null.
                if (data.getData() != null) {
                    mView.onGetMerchantSuccess(data.getData());
                } else {
                    mView.onGetMerchantSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request gives the merchant callback null, just as an empty payload
                // does.
                mView.onGetMerchantSuccess(null);
            }
        });
    }

    /**
     * 查询服务分类
     * @param typeId 跳转页面的分类ID
     */
    public void selectChildClassify(int typeId) {
        Map<String, String> map = new HashMap<>();
        // "service_type_2" with the parent id as pid asks for the children of that category.
        map.put("code", "service_type_2");
        map.put("pid", String.valueOf(typeId));
        classifyModel.selectChildClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<HomeMenu> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<HomeMenu>>(){}.getType());
                mView.onGetClassifySuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A toast is shown first on network failure, and then null is delivered so the
                // view can reset its category area.
                mView.showToast(R.string.network_error);
                mView.onGetClassifySuccess(null);
            }
        });
    }

    /**
     * 根据主分类查询筛选对应的二级分类
     */
    public void selectFilterProject(int type) {
        Map<String, String> map = new HashMap<>();
        // Filter options are keyed by "service_filter" and the main category id, and are fetched
        // through selectClassify.
        map.put("code", "service_filter");
        map.put("pid", String.valueOf(type));
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<FilterProject>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<List<FilterProject>>>(){}.getType());
                mView.onGetFilterProjectSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetFilterProjectSuccess(null);
            }
        });
    }

    /**
     * 查询服务
     * @param params 条件参数
     */
    public void selectService(Map<String, String> params) {
        // The caller's condition map is forwarded unchanged to the service search.
        serviceModel.selectServiceByConditions(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> data = new Gson().fromJson(
                        response.body(), new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                if (data.getData() != null) {
                    // Passes only the records page from ListData, and the paging metadata is not
                    // forwarded.
                    mView.onGetServiceSuccess(data.getData().getRecords());
                } else {
                    mView.onGetServiceSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The progress indicator is dismissed before the null result is delivered on
                // failure.
                mView.dismiss();
                mView.onGetServiceSuccess(null);
            }
        });
    }
}
