/*
 * Receives two amounts; the total is a boxed Float, so it may be null.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

public interface IHelpIncomeView {
    void onGetHelpIncomeDataSuccess(Float totalMoney, float wxMoney);
}
