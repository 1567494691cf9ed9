/*
 * Loads a flash-sale service's detail and the recharge packages for the detail screen, and toggles
 * whether the user has saved the service. The detail and save requests show a loading dialog and
 * close it in finish. Recharge packages are parsed by hand from the raw response body with Gson.
 * Code 20107 on any of these responses goes to onTokenInvalid instead of the success callback.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.RechargeModel;
import com.valmelia.housekeeping.user.ui.model.SeckillModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillServiceDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SeckillServiceDetailPresenter{

    private final SeckillServiceDetailActivity mView;
    private final RechargeModel rechargeModel;
    private final ServiceModel serviceModel;
    private final SeckillModel seckillModel;

    public SeckillServiceDetailPresenter(SeckillServiceDetailActivity seckillServiceDetailActivity) {
        mView = seckillServiceDetailActivity;
        seckillModel = new SeckillModel();
        rechargeModel = new RechargeModel();
        serviceModel = new ServiceModel();
    }

    public void selectSeckillServiceDetail(String serviceId) {
        mView.showDialog();
        seckillModel.selectSeckillServiceDetail(serviceId, new JsonCallback<BaseData<SeckillService>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<SeckillService> baseData) {
                // Every code other than 20107 reaches the success callback with whatever data the
                // response holds.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetSeckillServiceDetailSuccess(baseData.getData());
                }
            }
        });
    }

    public void selectRechargeMeal() {
        rechargeModel.selectRechargeMeal(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The TypeToken keeps the generic List<RechargeMeal> type, so Gson builds the
                // nested list of RechargeMeal objects rather than raw maps.
                BaseData<List<RechargeMeal>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RechargeMeal>>>() {}.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetRechargeMealSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request the view is still called, with null, so it must handle a
                // missing package list.
                mView.onGetRechargeMealSuccess(null);
            }
        });
    }

    /**
     * Requests the opposite of the current saved state: isStore 1 sends state 0, and any other
     * value sends 1.
     */
    public void collectService(SeckillService service) {
        mView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("serviceId", String.valueOf(service.getServiceId()));
        if (service.getIsStore() == 1) {
            params.put("state", "0");
        } else {
            params.put("state", "1");
        }
        serviceModel.collectService(params, new JsonCallback<BaseData>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData baseData) {
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The state just sent is read back from the request map and reported, so
                        // the view learns the new state without another fetch. The value is always
                        // "0" or "1", so parsing it cannot fail.
                        mView.onCollectSuccess(Integer.parseInt(Objects.requireNonNull(params.get("state"))));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // If the server sends no message, the network error string is shown.
                        mView.showToast(baseData.getMessage() == null ? mView.getString(R.string.network_error) : baseData.getMessage());
                        break;
                }
            }
        });
    }
}
