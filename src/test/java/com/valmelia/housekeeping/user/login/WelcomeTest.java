/*
 * Launches WelcomeActivity the way the launcher would and checks what follows. With an agreed,
 * logged-in user the splash goes straight to the main screen and restores the IM session. Without
 * agreement it shows the agreement dialog, whose links open WebViewActivity and whose close button
 * ends the splash. The @Before method logs the IM client out and supplies location permission and
 * a GPS fix before each launch. The terms link on LoginActivity is checked in the same test as the
 * dialog.
 */
package com.valmelia.housekeeping.user.login;

import static com.valmelia.housekeeping.user.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.login.WelcomeActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash beyond StartTest: a returning user's session is restored, closing the agreement leaves the app,
 * and the agreements open in the web view from the splash dialog and the login screen.
 */
public class WelcomeTest extends AppTestBase {

    @Before
    public void located() {
        // Starting with the IM client logged out is what lets the restore test show that the
        // splash itself logged it back in.
        EMClient.getInstance().logout(true, null);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        // The provider is enabled before the fix is simulated, so a location is already available
        // when the splash asks.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(location);
    }

    private WelcomeActivity launch() {
        // The package manager's launch intent makes the splash start as it would from the
        // launcher.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(WelcomeActivity.class, launch);
    }

    @Test
    public void returningUserSessionRestored() throws Exception {
        loginAs("13800138000");
        // With agreement already recorded the splash skips its dialog, which the null check below
        // confirms.
        UserUtils.getInstance().setAgree(true);
        WelcomeActivity welcome = launch();
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertNull(ShadowDialog.getLatestDialog());
        next(welcome, MainActivity.class);
        assertEquals("hk_user_" + UserUtils.getInstance().getUserId(), EMClient.getInstance().getCurrentUser());
        // The preference defaults to true when absent, so the test passes only if the push setting
        // was written as not stopped.
        assertFalse(app().getSharedPreferences("jpush", 0).getBoolean("stopped", true));
    }

    @Test
    public void agreementsOpenAndClosingLeaves() {
        WelcomeActivity welcome = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        screenshot(dialog.getWindow().getDecorView(), "login-00-agreement");
        TextView content = dialog.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text carries exactly two clickable links, and the second one opens the
        // privacy agreement.
        assertEquals(2, links.length);
        links[1].onClick(content);
        WebViewActivity privacy = next(welcome, WebViewActivity.class);
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://shop.company.example/content.html?type=2", shadowOf(privacy.binding.webView).getLastLoadedUrl());
        screenshot(privacy, "login-06-privacy");

        // Closing the dialog finishes the splash without recording agreement or starting any
        // screen.
        dialog.findViewById(R.id.close).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(UserUtils.getInstance().isAgree());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // The agreement link on the login screen opens the terms in the same web view screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.binding.userAgreement);
        WebViewActivity terms = next(login, WebViewActivity.class);
        assertEquals("用户使用协议", ((TextView) terms.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://shop.service-portal.example/content.html?type=1", shadowOf(terms.binding.webView).getLastLoadedUrl());
    }
}
