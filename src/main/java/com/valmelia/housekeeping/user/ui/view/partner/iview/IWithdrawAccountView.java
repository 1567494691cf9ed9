/*
 * Callbacks for the withdrawal-account screen. They cover loading the saved account, sending a
 * verification code, each countdown second and its end, and saving the account.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

import com.valmelia.housekeeping.user.bean.WithdrawAccount;

public interface IWithdrawAccountView {
    void onGetWithdrawAccountSuccess(WithdrawAccount account);

    void onTimerTick(long second);

    void onTimerFinish();

    void onVerifyCodeSendSuccess();

    void onSaveWithdrawAccountSuccess();
}
