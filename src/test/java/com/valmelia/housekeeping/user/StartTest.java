/*
 * Runs the launch path under Robolectric. A location fix and permission are faked first, and the
 * launcher intent is resolved and checked to point at the welcome screen. The agreement dialog is
 * then accepted, after which Constant.city must be set, the main screen started and the welcome
 * screen finishing. The waits poll rather than assume that the dialog or the next activity exists
 * right after the preceding call.
 */
package com.valmelia.housekeeping.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.login.WelcomeActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the launcher intent opens the splash, the user agrees to the terms, the position is
 * taken and the main screen follows. This is also the README's start command (it saves the screens).
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsWelcomeThenMain() {
        // The permission, the enabled GPS provider and the fix are all in place before any
        // activity starts, so the step after the agreement already has a position to use.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(location);

        // The launcher intent is resolved from the manifest, so this checks which activity is
        // declared as the entry point.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = start(WelcomeActivity.class, launch);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        screenshot(welcome, "01-welcome");
        // The screenshot is taken while the dialog is still showing, before the agree click
        // dismisses it.
        agreement.findViewById(R.id.agree).performClick();

        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertNotNull(Constant.city);
        MainActivity main = next(welcome, MainActivity.class);
        // The welcome screen must finish once it has handed over to the main screen.
        assertTrue(welcome.isFinishing());
        screenshot(main, "02-main-home");
    }
}
