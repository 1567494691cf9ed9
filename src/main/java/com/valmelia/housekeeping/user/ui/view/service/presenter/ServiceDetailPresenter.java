/*
 * Backs a service detail screen. It fetches the service detail, its SKUs, the recharge packages
 * and the merchant IM info, toggles the favourite state, and adds items to the shopping car, each
 * through a model created in the constructor. Each method issues one request, parses the body with
 * Gson into a BaseData of the type it expects, and calls back into the ServiceDetailActivity. A
 * token-invalid code always goes to onTokenInvalid. Only selectServiceDetail opens a loading
 * dialog. The presenter keeps no state between calls apart from the view and the models, so the
 * calls may be made in any order.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MServiceDetail;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.ServiceSku;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.RechargeModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.ShoppingCarModel;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailPresenter {

    private RechargeModel rechargeModel;
    private ServiceModel serviceModel;
    private ServiceDetailActivity mView;
    private ShoppingCarModel shoppingCarModel;
    private MerchantModel merchantModel;

    public ServiceDetailPresenter(ServiceDetailActivity view) {

        this.mView = view;
        serviceModel = new ServiceModel();
        rechargeModel = new RechargeModel();
        shoppingCarModel = new ShoppingCarModel();
        merchantModel = new MerchantModel();

    }

    /**
     * uid is added only for a logged-in user, so the detail can also be fetched anonymously. The
     * dialog opens in onStart, when the request begins, and both onSuccess and onError close it.
     */
    public void selectServiceDetail(String id) {

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        if (UserUtils.getInstance().isLogin()) {
            params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }

        serviceModel.selectServiceDetail(params, new ResponseCallback() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {

                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<MServiceDetail>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    // Codes other than token-invalid are not checked against SUCCESS, and the data
                    // is passed as-is, possibly null. onError also passes null, so the activity
                    // must handle a null detail.
                    mView.onGetServiceDetailSuccess((MServiceDetail) baseData.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetServiceDetailSuccess(null);
            }

        });

    }

    /**
     * 获取充值套餐
     */
    public void selectRechargeMeal() {

        rechargeModel.selectRechargeMeal(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The recharge packages come back as a bare list. A token-invalid code gets its
                // own callback; any other code passes the data through, and a failed request
                // passes null.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RechargeMeal>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetRechargeMealSuccess((List<RechargeMeal>) baseData.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetRechargeMealSuccess(null);
            }

        });

    }

    /**
     * 获取服务规格
     *
     * @param id
     */
    public void selectServiceSku(String id) {

        Map<String, String> params = new HashMap<>();
        // The SKU query is keyed by shopServiceId. Its result follows the same rules as the
        // recharge packages: the list as parsed, or null on a network error.
        params.put("shopServiceId", id);

        serviceModel.selectServiceSku(params, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<ServiceSku>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetServiceSkuSuccess((List<ServiceSku>) baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetServiceSkuSuccess(null);
            }

        });

    }

    /**
     * The favourite state is toggled from the detail's current value. For example, isCollect 0
     * sends state "1" and reports onCollectSuccess(1), while isCollect 1 sends "0". uid is read
     * whether or not the user is logged in, and mServiceDetail must be non-null.
     */
    public void collectService(MServiceDetail mServiceDetail) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("serviceId", String.valueOf(mServiceDetail.getId()));
        if (mServiceDetail.getIsCollect() == 1) {
            params.put("state", "0");
        } else {
            params.put("state", "1");
        }

        serviceModel.collectService(params, new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:

                        // The state reported back is the one captured in params when the request
                        // was sent, not a value read from the response.
                        mView.onCollectSuccess(Integer.parseInt(params.get("state")));

                        break;

                    case RequestCode.TOKEN_INVALID:

                        mView.onTokenInvalid();

                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only a toast is shown. onCollectSuccess is not called, so
                // the view's favourite state is left as it was.
                mView.showToast(R.string.network_error);
            }

        });

    }

    /**
     * 加入购物车
     *
     * @param params
     */
    public void addShoppingCar(Map<String, String> params) {

        // The caller builds params and they are sent unchanged. Only a SUCCESS code triggers
        // onAddShoppingCarSuccess; other codes show the server message.
        shoppingCarModel.addShoppingCar(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:

                        mView.onAddShoppingCarSuccess();

                        break;

                    case RequestCode.TOKEN_INVALID:

                        mView.onTokenInvalid();

                        break;

                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                mView.showToast(R.string.network_error);

            }

        });
    }

    /**
     * 获取商户IM信息，用于进行通讯
     *
     * @param shopId
     */
    public void selectMerchantIM(long shopId) {

        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(shopId));

        merchantModel.selectMerchantIM(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                }.getType());
                // Only a SUCCESS code forwards the EChatInfo. Token-invalid has its own callback,
                // and any other code shows the server message.
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onGetMerchantIMSuccess((EChatInfo) baseData.getData());
                } else if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.showToast(baseData.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // This failure uses fixed text rather than the network_error resource that the
                // other methods use.
                mView.showToast("获取商户通讯信息失败");

            }

        });

    }

}
