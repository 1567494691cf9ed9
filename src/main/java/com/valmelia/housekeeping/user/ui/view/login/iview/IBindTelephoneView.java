/*
 * Bind-phone screen callbacks: code sent, countdown seconds, countdown end, binding done.
 */
package com.valmelia.housekeeping.user.ui.view.login.iview;

public interface IBindTelephoneView {

    void onVerifyCodeSendSuccess();

    void onTimerTick(long s);

    void onTimerFinish();

    void onBindTelephoneSuccess();
}
