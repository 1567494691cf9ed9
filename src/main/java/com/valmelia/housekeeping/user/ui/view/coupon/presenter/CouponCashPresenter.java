/*
 * Loads the current user's coupons for one tab of the cash-coupon fragment and hands them back to
 * it. The tab type picks at most one extra filter for the request, and CouponModel sends it. The
 * reply is parsed with Gson into a list of UserCoupon, and the fragment's dismiss is called before
 * any result is delivered.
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
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponCashPresenter {
    private CouponCashFragment mView;
    private CouponModel couponModel;

    public CouponCashPresenter(CouponCashFragment view) {
        this.mView = view;
        couponModel = new CouponModel();
    }

    public void selectCoupon(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        // Type 2 sends shopId "0", type 3 sends shopId "-1" and type 4 sends status "1"; any other
        // type, such as 1, sends only uid with no filter.
        switch (type) {
            case 2:
                map.put("shopId", "0");
                break;
            case 3:
                map.put("shopId", "-1");
                break;
            case 4:
                map.put("status", "1");
                break;
        }
        couponModel.selectUserCoupon(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // dismiss runs first on both the success and the error path, so it happens
                // whatever the reply holds.
                mView.dismiss();
                BaseData<List<UserCoupon>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<UserCoupon>>>() {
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
                mView.dismiss();
                // Null, not an empty list, signals a failed request to the fragment.
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
