/*
 * Code-login screen callbacks: code sent, countdown seconds, countdown end, login done.
 */
package com.valmelia.housekeeping.user.ui.view.login.iview;

public interface ILoginVerifyCodeInputView {

    void onVerifyCodeSendSuccess();

    void onTimerTick(long s);

    void onTimerFinish();

    void onLoginSuccess();
}
