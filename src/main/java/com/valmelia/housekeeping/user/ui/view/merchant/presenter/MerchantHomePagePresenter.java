/*
 * Drives the merchant home page fragment. Each public method builds a string parameter map, hands
 * it to a model along with a callback, and parses the JSON reply with Gson into a BaseData wrapper
 * before calling the matching view method. Coupon claiming checks the reply code and routes
 * success, expired token and other failures separately. The technician and service lookups pass
 * data through and report null on network errors or empty pages, so the view must treat a null
 * list as failure.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CouponModel;
import com.valmelia.housekeeping.user.ui.model.ServiceModel;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantHomePageFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantHomePagePresenter {

    /**
     * Uses the concrete fragment type because the callbacks also call onTokenInvalid and
     * showToast, which IMerchantHomePageView does not declare.
     */
    private MerchantHomePageFragment mView;
    private CouponModel couponModel;
    private ServiceModel serviceModel;
    private TechModel techModel;

    public MerchantHomePagePresenter(MerchantHomePageFragment view) {
        mView = view;
        couponModel = new CouponModel();
        serviceModel = new ServiceModel();
        techModel = new TechModel();
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(int couponId, int position) {
        Map<String, String> map = new HashMap<>();
        // uid is always sent here, with no isLogin check like the lookups below have, so callers
        // must have a logged-in user before claiming.
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("couponId", String.valueOf(couponId));
        // position is captured by the callback and handed back on success, so the view can update
        // that coupon row.
        couponModel.receiveCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as raw BaseData because only the code and message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS://领取成功
                        mView.onReceiveCouponSuccess(position);
                        break;
                    case RequestCode.TOKEN_INVALID://token 失效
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
                // A network failure only shows a toast; the coupon row is left as it was.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 查询商户的技师
     * @param merchantId
     */
    public void selectMerchantTech(long merchantId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(merchantId));
        // uid is added only for a logged-in user, so a guest can still load the list.
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        // The coordinates are read from the shared Constant fields at call time, so the request
        // uses whatever location was last stored there.
        map.put("latitude", String.valueOf(Constant.latitude));
        map.put("longitude", String.valueOf(Constant.longitude));
        techModel.selectTech(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Tech>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Tech>>>(){}.getType());
                // No reply code is checked here, so an expired token or server error reaches the
                // view as whatever data the reply carries, possibly null.
                mView.onGetMerchantTechSuccess(baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Null is sent to the same callback as success to signal failure.
                mView.onGetMerchantTechSuccess(null);
            }
        });
    }


    /**
     * 查询商户支持的商品
     */
    public void selectMerchantSupportService(Map<String, String> params) {
        // params is passed as given; the caller supplies the merchant and paging keys.
        serviceModel.selectMerchantSupportService(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<MService>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<ListData<MService>>>(){}.getType());
                // Both the page wrapper and its records can be absent, and either case becomes
                // null, so the view needs only one check.
                if (baseData.getData() != null && baseData.getData().getRecords() != null) {
                    mView.onGetSupportServiceSuccess(baseData.getData().getRecords());
                } else {
                    mView.onGetSupportServiceSuccess(null);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetSupportServiceSuccess(null);
            }
        });
    }

}
