/*
 * Callbacks for the withdrawal screen: an accepted withdrawal request and the withdrawable help
 * balance as a float.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

public interface IWithdrawView {
    void onApplyWithdrawSuccess();

    void onGetHelpAccountSuccess(float helpAccount);
}
