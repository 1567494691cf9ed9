/*
 * Receives a page of balance bill records; the presenter here passes null when none arrive.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.iview;

import com.valmelia.housekeeping.user.bean.BalanceBill;

import java.util.List;

public interface IBalanceBillFragmentView {
    void onGetBalanceBillSuccess(List<BalanceBill> records);
}
