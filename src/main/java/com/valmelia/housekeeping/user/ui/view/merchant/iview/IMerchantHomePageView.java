/*
 * Callbacks a merchant home page implements to receive a claimed coupon's list position, the
 * merchant's technicians and the services it supports.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Tech;

import java.util.List;

public interface IMerchantHomePageView {

    void onReceiveCouponSuccess(int position);

    void onGetMerchantTechSuccess(List<Tech> list);

    void onGetSupportServiceSuccess(List<MService> list);

}
