/*
 * Drives a combined service list screen. It loads the child categories of a parent category,
 * counts the items in the user's shopping car, and fetches the filtered services, each through its
 * own model, with every result going back to a ServiceListCombineActivity. The dialog opened in
 * selectChildClassify is not closed by that method's callbacks. The only dismiss calls in this
 * file are in selectService's reply handlers, so the dialog stays up until a selectService reply
 * arrives. The cart count and the category load do not depend on each other.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ServiceCombineData;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.ShoppingCarModel;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListCombineActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListCombinePresenter {

    private ServiceModel serviceModel;

    private ServiceListCombineActivity mView;
    private ClassifyModel classifyModel;
    private ShoppingCarModel shoppingCarModel;

    public ServiceListCombinePresenter(ServiceListCombineActivity view) {

        this.mView = view;
        shoppingCarModel = new ShoppingCarModel();
        serviceModel = new ServiceModel();
        classifyModel = new ClassifyModel();
    }

    /**
     * 查询子级分类
     *
     * @param parentId
     */
    public void selectChildClassify(int parentId) {

        Map<String, String> params = new HashMap<>();
        // The category code is fixed and only the parent id varies between calls.
        params.put("code", "service_type_2");
        params.put("pid", String.valueOf(parentId));

        mView.showDialog();
        classifyModel.selectChildClassify(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<HomeMenu>>() {
                }.getType());

                // The reply code is not checked here. A token-invalid reply is not routed to
                // onTokenInvalid, and whatever data was parsed, possibly null, is passed straight
                // to the view.
                mView.onGetClassifySuccess((HomeMenu) baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                mView.onGetClassifySuccess(null);
            }

        });

    }

    /**
     * 获取购物车中的商品数量
     */
    public void selectShoppingCar() {

        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));

        // Only onSuccess is overridden, so this presenter reports no count to the view when the
        // request fails.
        shoppingCarModel.selectShoppingCar(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ShoppingCar>>>() {
                }.getType());

                // The count is the sum of the getUserCartVos sizes over every ShoppingCar group,
                // with a null list counting 0. For example, groups holding 2 and 3 items give 5,
                // and a missing data list gives 0.
                int size = 0;
                if (baseData.getData() != null && ((List<ShoppingCar>) baseData.getData()).size() > 0) {

                    for (int i = 0; i < ((List<ShoppingCar>) baseData.getData()).size(); i++) {
                        size = size + (((List<ShoppingCar>) baseData.getData()).get(i).getUserCartVos() == null ? 0 : ((List<ShoppingCar>) baseData.getData()).get(i).getUserCartVos().size());
                    }

                }

                // The count is delivered before the token check. On a token-invalid reply the view
                // therefore gets onGetShoppingCarSizeSuccess first and onTokenInvalid afterwards.
                mView.onGetShoppingCarSizeSuccess(size);

                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }

            }
        });
    }

    /**
     * The caller builds the filter params and they are sent unchanged. Both callbacks close the
     * dialog, and a missing data list or a failed request is reported to the view as null.
     */
    public void selectService(Map<String, String> params) {

        serviceModel.selectFilterAndServiceCombine(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ServiceCombineData>>>() {
                }.getType());
                if (baseData.getData() != null) {
                    mView.onGetCombineServiceSuccess((List<ServiceCombineData>) baseData.getData());
                } else {
                    mView.onGetCombineServiceSuccess(null);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.onGetCombineServiceSuccess(null);
            }

        });

    }

}
