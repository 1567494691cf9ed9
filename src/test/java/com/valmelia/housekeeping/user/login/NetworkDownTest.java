package com.valmelia.housekeeping.user.login;

import android.content.Intent;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.ui.view.login.LoginVerifyCodeInputActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * With the backend unreachable a request ends in the callback's onError, which the screen reports.
 */
public class NetworkDownTest extends AppTestBase {

    @Test
    public void unreachableBackendReachesOnError() {
        backend.stop();
        LoginVerifyCodeInputActivity code = start(LoginVerifyCodeInputActivity.class,
                new Intent().putExtra("extra_telephone", "13900000009"));
        waitFor(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        screenshot(code, "login-network-down");
    }
}
