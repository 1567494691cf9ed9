/*
 * Asks the server which of the current user's coupons can be used for a given shop, set of
 * services and amount, and hands the result to the chooser activity. A request map is built and
 * sent through CouponModel. The JSON reply is parsed with Gson into a list of UserCoupon inside a
 * BaseData envelope.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.CouponModel;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashChooseActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCashChoosePresenter {
    private CouponCashChooseActivity mView;
    private CouponModel couponModel;

    public CouponCashChoosePresenter(CouponCashChooseActivity view) {
        this.mView = view;
        couponModel = new CouponModel();
    }

    /**
     * Every value is sent as a string; price goes through String.valueOf, so 99.5f is sent as
     * "99.5". The user id is read when the request is made, not when the presenter was created.
     */
    public void selectCanUseCoupon(long merchantId, String serviceIds, float price) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(merchantId));
        map.put("serviceIds", serviceIds);
        map.put("money", String.valueOf(price));
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        couponModel.selectCanUseCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<UserCoupon>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<UserCoupon>>>() {
                        }.getType());
                // 20107: 登录失效
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCanUserCouponSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request reports null rather than an empty list, so the activity must
                // treat null as no coupons.
                mView.onGetCanUserCouponSuccess(null);
            }
        });
    }
}
