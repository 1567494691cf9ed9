/*
 * Callback through which a chooser screen receives the coupons the server says are usable.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.iview;

import com.valmelia.housekeeping.user.bean.UserCoupon;

import java.util.List;

/**
 * 显示可用的优惠券
 */
public interface ICouponCashChooseView {
    void onGetCanUserCouponSuccess(List<UserCoupon> data);
}
