/*
 * Receives a page of points bill records; the presenter here passes null when none arrive.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.iview;

import com.valmelia.housekeeping.user.bean.IntegralBill;

import java.util.List;

public interface IIntegralBillFragmentView {
    void onGetIntegralBillSuccess(List<IntegralBill> records);
}
