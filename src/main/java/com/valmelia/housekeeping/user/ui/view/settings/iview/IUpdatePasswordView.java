/*
 * Callbacks for a sent verification code, its countdown and a completed password update.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

public interface IUpdatePasswordView {

    void onVerifyCodeSendSuccess();

    void onTimerTick(long second);

    void onTimerFinish();

    void onUpdatePasswordSuccess();
}
