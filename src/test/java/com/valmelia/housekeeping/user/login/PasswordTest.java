/*
 * Recovers a password from the login screen. An account is created with loginAs and the app is
 * logged out again. The forgot-password flow on UpdatePasswordActivity is then driven through its
 * local checks and a wrong SMS code before the right one. Finally the new password is posted
 * straight to the backend's login endpoint to show that it was stored.
 */
package com.valmelia.housekeeping.user.login;

import static com.valmelia.housekeeping.user.login.LoginTest.click;
import static com.valmelia.housekeeping.user.login.LoginTest.type;
import static com.valmelia.housekeeping.user.login.LoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.UpdatePasswordActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Forgot password: from the login screen, set a new password by SMS code; the backend then takes it.
 */
public class PasswordTest extends AppTestBase {

    @Test
    public void forgotPasswordSetsNewOne() throws Exception {
        String phone = "13900000006";
        // loginAs leaves an account for this number on the backend, and logging out again makes
        // the login screen reachable in its logged-out state.
        loginAs(phone);
        UserUtils.getInstance().logout();

        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.binding.loginTypePassword);
        click(login.binding.forgetPassword);
        UpdatePasswordActivity update = next(login, UpdatePasswordActivity.class);
        // Reached from the logged-out login screen, the phone field is editable because no number
        // is known yet.
        assertTrue(update.binding.telephone.isEnabled());
        click(update.binding.getCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(update.binding.telephone, phone);
        click(update.binding.getCode);
        waitForToast("验证码已发送");

        click(update.binding.confirm);
        // With no code typed, the code check fires before the passwords are compared.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = BackendServer.smsCode(phone);
        type(update.binding.verifyCode, code);
        type(update.binding.password, "abc123");
        type(update.binding.repeatPassword, "abc124");
        click(update.binding.confirm);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(update.binding.repeatPassword, "abc123");
        // Uses the same wrong-code choice as LoginTest: 111111 if the real code is 000000,
        // otherwise 000000. The passwords now match, so only the code fails.
        type(update.binding.verifyCode, "000000".equals(code) ? "111111" : "000000");
        screenshot(update, "login-05-set-password");
        click(update.binding.confirm);
        waitForToast("验证码错误");
        type(update.binding.verifyCode, code);
        click(update.binding.confirm);
        waitForToast("密码设置成功");
        assertTrue(update.isFinishing());
        // Only the password screen closes, and the login screen beneath it stays.
        assertFalse(login.isFinishing());

        // the backend takes the new password
        String json = "{\"mobile\":\"" + phone + "\",\"password\":\"abc123\"}";
        String body = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/user-api/user/api/common/login")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
        // Passing the body as the assertion message shows the backend's answer when the expected
        // code is missing.
        assertTrue(body, body.contains("\"code\":10200"));
    }
}
