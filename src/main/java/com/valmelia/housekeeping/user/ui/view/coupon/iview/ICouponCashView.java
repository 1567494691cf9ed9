/*
 * Callback contract that hands a loaded list of user coupons to a view.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.iview;

import com.valmelia.housekeeping.user.bean.UserCoupon;

import java.util.List;

public interface ICouponCashView {
    void onGetCouponSuccess(List<UserCoupon> data);
}
