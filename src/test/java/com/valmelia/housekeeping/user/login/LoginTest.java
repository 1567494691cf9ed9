/*
 * Drives the login screens end to end under Robolectric against the test backend, checking toasts,
 * screen changes and the resulting session in UserUtils and the IM client. Each test starts logged
 * out through the @Before method, and sessionExpired also leaves the IM client connected, as a
 * lapsed session would. The static helpers click, type and waitForToast are shared with the other
 * login tests. click waits out the double-click guard and drains the main looper, so posted work
 * has run before the next assertion. SMS codes are read back from BackendServer, so a test can
 * type either a wrong code or the right one.
 */
package com.valmelia.housekeeping.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.ui.view.login.BindTelephoneActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginVerifyCodeInputActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WXEntryActivity;
import com.valmelia.housekeeping.user.wxapi.WXPayEntryActivity;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Logging in: by SMS code (reached from a login gate), by password, by WeChat/Alipay, and binding a phone.
 */
public class LoginTest extends AppTestBase {

    @Before
    public void loggedOut() {
        // Both sessions are cleared so that no test depends on what an earlier one left logged in.
        UserUtils.getInstance().logout();
        EMClient.getInstance().logout(true, null);
    }

    /** Clicks past the app's 200 ms double-click guard and runs what the click posts. */
    static void click(View view) {
        try {
            // 210 ms is just over the 200 ms guard, so consecutive clicks in one test are not
            // swallowed as double clicks.
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        // Idling the main looper runs whatever the click posted, so toasts and started activities
        // are visible to the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static void waitForToast(String text) {
        // Because the comparison calls equals on the expected text, a null latest toast never
        // matches and the wait goes on until the expected toast appears.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What an expired session leaves: onTokenInvalid() logged the app out, the IM client is still logged in. */
    static void sessionExpired() {
        EMClient.getInstance().login("hk_user_1", "pass", new EMCallBack() {
            public void onSuccess() {
            }

            public void onProgress(int progress, String status) {
            }

            public void onError(int code, String error) {
            }
        });
        // The assertion makes sure the IM login took effect, so callers really start from a
        // connected IM client while the app itself is logged out.
        assertTrue(EMClient.getInstance().isConnected());
    }

    @Test
    public void smsCodeLoginFromMessageGate() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.messageView));
        MessageActivity gate = next(main, MessageActivity.class);
        // Without a session the message screen shows the login prompt and opens LoginActivity
        // instead of the messages.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(gate, LoginActivity.class);
        screenshot(login, "login-01-sms");

        // The login button stays disabled while no phone number is entered.
        assertFalse(login.binding.login.isEnabled());
        type(login.binding.telephone, "13900000002");
        // Until the agreement checkbox is ticked, a click only raises the agreement toast and
        // opens no screen.
        click(login.binding.login);
        assertEquals("是否同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        click(login.binding.checkbox);
        click(login.binding.login);

        LoginVerifyCodeInputActivity code = next(login, LoginVerifyCodeInputActivity.class);
        // The code screen requests an SMS on arrival, so the resend button is already disabled
        // once the sent toast shows.
        waitForToast("验证码已发送");
        assertFalse(code.binding.getCode.isEnabled());
        screenshot(code, "login-02-code");
        click(code.binding.login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that always differs from the real one: if the backend issued 000000, 111111
        // is typed, otherwise 000000.
        type(code.binding.verifyCode, "000000".equals(BackendServer.smsCode("13900000002")) ? "111111" : "000000");
        click(code.binding.login);
        waitForToast("验证码错误");
        type(code.binding.verifyCode, BackendServer.smsCode("13900000002"));
        click(code.binding.login);

        // Login completes asynchronously over the backend, so the test waits until the code screen
        // starts its next activity.
        waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        next(code, MainActivity.class);
        assertTrue(code.isFinishing());
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals("13900000002", UserUtils.getInstance().getPhone());
        // The IM account name is built from the logged-in user id, as hk_user_ followed by the id.
        assertEquals("hk_user_" + UserUtils.getInstance().getUserId(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void passwordLogin() {
        // The password login then runs while the IM client is still connected from the lapsed
        // session.
        sessionExpired();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.binding.checkbox);
        // Switching to password mode reveals the password field, which the login button then also
        // requires.
        click(login.binding.loginTypePassword);
        assertEquals(View.VISIBLE, login.binding.passwordView.getVisibility());
        type(login.binding.telephone, "13800138000");
        assertFalse(login.binding.login.isEnabled());
        type(login.binding.password, "654321");
        screenshot(login, "login-03-password");
        click(login.binding.login);
        waitForToast("手机号或密码错误");
        // A rejected password leaves the user logged out, and the login screen can be reused for
        // the retry.
        assertFalse(UserUtils.getInstance().isLogin());

        type(login.binding.password, "123456");
        click(login.binding.login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertEquals("13800138000", UserUtils.getInstance().getPhone());
        assertTrue(EMClient.getInstance().isConnected());
    }

    @Test
    public void wechatAndAlipayAnswerNoLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.binding.wechatLogin);
        assertEquals("是否同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        click(login.binding.checkbox);
        click(login.binding.wechatLogin);
        // the WeChat stand-in answers through the app's WXEntryActivity: cancelled by the user
        Intent answer = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        assertTrue(entry.isFinishing());
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());

        click(login.binding.alipayLogin);
        waitForToast("支付宝授权失败");
        assertFalse(UserUtils.getInstance().isLogin());
        // After the Alipay authorisation failure the login screen stays open and no session
        // exists.
        assertFalse(login.isFinishing());
    }

    /** What a pay screen hears from WXPayEntryActivity. */
    public static class PayListener {
        /**
         * Boolean rather than boolean, so null means no result event arrived, which the assertion
         * against Boolean.FALSE tells apart from an unpaid answer.
         */
        Boolean success;

        @Subscribe
        public void on(EventWechatPayResult result) {
            success = result.isSuccess();
        }
    }

    @Test
    public void wechatPayAnsweredUnpaid() {
        PayListener listener = new PayListener();
        EventBus.getDefault().register(listener);
        WechatUtils.getWechatApi().sendReq(new PayReq());
        // Idling the looper lets the answer to the empty PayReq be started as an intent for
        // WXPayEntryActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent answer = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // WXPayEntryActivity finishes itself after handling the answer and posting the result
        // event to the listener.
        assertTrue(start(WXPayEntryActivity.class, answer).isFinishing());
        // Unregistering before the assertion keeps the listener off the default EventBus even when
        // the assertion fails.
        EventBus.getDefault().unregister(listener);
        assertEquals(Boolean.FALSE, listener.success);
    }

    @Test
    public void bindPhoneAfterThirdPartyLogin() {
        sessionExpired();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // a third-party login answered without a phone
        login.onBindPhoneSuccess(new Gson().fromJson("{\"id\":0,\"token\":\"\"}", LoginInfo.class));
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        BindTelephoneActivity bind = next(login, BindTelephoneActivity.class);
        click(bind.binding.getCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(bind.binding.telephone, "13900000005");
        click(bind.binding.getCode);
        waitForToast("验证码已发送");
        screenshot(bind, "login-04-bind-phone");
        click(bind.binding.login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(bind.binding.verifyCode, BackendServer.smsCode("13900000005"));
        click(bind.binding.login);

        // Binding completes over the backend, so the wait ends only when the bind screen starts
        // the main screen.
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        next(bind, MainActivity.class);
        assertEquals("13900000005", UserUtils.getInstance().getPhone());
        assertTrue(UserUtils.getInstance().isLogin());
    }
}
