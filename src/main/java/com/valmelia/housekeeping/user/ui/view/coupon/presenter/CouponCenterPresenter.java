/*
 * Drives the coupon center screen with three independent requests: the service menu and pages of
 * system coupons through ClassifyModel, and receiving one coupon through CouponModel. Each request
 * builds a string map, sends it, parses the JSON reply with Gson into a BaseData envelope and
 * calls back into the activity. Menu and coupon lists reach the view as null when the request
 * fails. The coupon and receive requests route the token-invalid code to onTokenInvalid.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.ClassifyModel;
import com.valmelia.housekeeping.user.ui.model.CouponModel;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCenterActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCenterPresenter {
    private CouponCenterActivity mView;
    private ClassifyModel classifyModel;
    private CouponModel couponModel;

    public CouponCenterPresenter(CouponCenterActivity view) {
        this.mView = view;
        classifyModel = new ClassifyModel();
        couponModel = new CouponModel();
    }

    public void selectHomeMenu() {
        Map<String, String> map = new HashMap<>();
        // The menu is fetched by the fixed classify code "service_type_1", and no user id is sent.
        map.put("code", "service_type_1");
        classifyModel.selectClassify(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<HomeMenu>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<HomeMenu>>>() {
                        }.getType());
                // Unlike the other requests, the reply code is not checked here; whatever data the
                // reply holds, or null, is passed on.
                if (baseData.getData() != null) {
                    mView.onGetHomeMenuSuccess(baseData.getData());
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

    /**
     * groupId is sent as serviceType and each page is fixed at 15 items; the caller owns pageNum
     * and decides when to ask for the next page.
     */
    public void selectCoupon(int groupId, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("serviceType", String.valueOf(groupId));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(15));
        classifyModel.selectSystemCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Coupon>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Coupon>>>() {
                        }.getType());
                // 20107: 登录失效
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCouponSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetCouponSuccess(null);
            }
        });
    }

    /**
     * position is not sent to the server; the callback captures it and hands it back on success,
     * so the view knows which row's coupon was received.
     */
    public void receiveCoupon(long couponId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("couponId", String.valueOf(couponId));
        couponModel.receiveCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<BaseData> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // Only SUCCESS reports the position; any code other than SUCCESS and TOKEN_INVALID
                // shows the server's message as a toast.
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReceiveCouponSuccess(position);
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
                // A transport failure shows a fixed network error string instead of a server
                // message.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
