/*
 * Callbacks for the main screen: a new-member coupon to offer, and a newer app version that was
 * found.
 */
package com.valmelia.housekeeping.user.ui.view.main.iview;

import com.valmelia.housekeeping.user.bean.AppVersion;
import com.valmelia.housekeeping.user.bean.Coupon;

public interface IMainView {
    void onGetNewMemberCouponSuccess(Coupon coupon);

    void onGetNewVersionSuccess(AppVersion appVersion);
}
