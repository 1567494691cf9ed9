/*
 * Callbacks for the coupon center: loaded menu entries, loaded coupons, and the list position of a
 * coupon just received.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.iview;

import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface ICouponCenterView {
    void onGetHomeMenuSuccess(List<HomeMenu> data);
    void onGetCouponSuccess(List<Coupon> data);
    void onReceiveCouponSuccess(int position);
}
