/*
 * Callbacks for the verification code countdown, for a sent code, and for a completed phone
 * rebinding.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

public interface IChangeBindTelephoneView {

    void onTimerTick(long second);

    void onTimerFinish();

    void onBindTelephoneSuccess();

    void onVerifyCodeSendSuccess();
}
