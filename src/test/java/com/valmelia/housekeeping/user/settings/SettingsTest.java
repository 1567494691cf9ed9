/*
 * Robolectric tests of the settings hub, the profile editor and the bound-phone change, each
 * signed in with its own phone number. openSettings reaches the hub the way a user does, through
 * the main screen's "my" tab, with location already granted; the other tests start their screens
 * directly. Each test acts on the UI and then checks the result in the app's state, in the intents
 * it started or, through user/getUserAccount, in the backend.
 */
package com.valmelia.housekeeping.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ChangeBindTelephoneActivity;
import com.valmelia.housekeeping.user.ui.view.settings.SettingsActivity;
import com.valmelia.housekeeping.user.ui.view.settings.UserinfoActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Settings hub, profile and bound phone. */
public class SettingsTest extends AreaTestBase {

    static SettingsActivity openSettings() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.my);
        click(main, R.id.settings);
        return next(main, SettingsActivity.class);
    }

    @Test
    public void settingsHubClearsCacheRatesAndLogsOut() throws Exception {
        loginAs("13900000080");
        SettingsActivity settings = openSettings();
        screenshot(settings, "settings-hub");
        click(settings, R.id.clearCache);
        // Clearing the cache is expected to set the shown size to 0KB at once, with no wait.
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.cacheSize)).getText().toString());
        click(settings, R.id.ratingUs);
        // Rating the app opens the store page for the app's own package.
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        click(settings, R.id.logout);
        // Logout takes effect only after the confirm button on the dialog it shows is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(UserUtils.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editProfileAvatarNicknameGender() throws Exception {
        loginAs("13900000081");
        SettingsActivity settings = openSettings();
        click(settings, R.id.userinfo);
        UserinfoActivity info = next(settings, UserinfoActivity.class);
        // The expected default name ends in the last four digits of the phone, 0081, and the wait
        // lasts until the account has loaded.
        waitFor(() -> info.binding.displayName.getText().toString().equals("用户0081"));
        assertEquals("未设置", info.binding.sex.getText().toString());

        click(info.binding.changeAvatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.openAlbum));
        pickImages(1);
        info.binding.displayName.setText("小李");
        click(info.binding.sexView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.male));
        click(info.binding.save);
        waitFor(() -> "保存成功".equals(toast()));
        screenshot(info, "settings-userinfo");

        String user = callBackend("user/getUserAccount", null);
        assertEquals("小李", data(user).get("displayName").getAsString());
        // The male option is stored as sex 1.
        assertEquals(1, data(user).get("sex").getAsInt());
        // Uploaded files are served under the backend's /files/ path, and BackendServer's
        // multipart handling builds that URL.
        assertTrue(data(user).get("avatar").getAsString().startsWith(backend.url() + "/files/"));
    }

    @Test
    public void changeBoundPhone() throws Exception {
        loginAs("13900000082");
        UserinfoActivity info = start(UserinfoActivity.class, new Intent(app(), UserinfoActivity.class));
        click(info.binding.telephoneView);
        ChangeBindTelephoneActivity change = next(info, ChangeBindTelephoneActivity.class);
        assertEquals("13900000082", change.binding.oldTelephone.getText().toString());
        click(change.binding.confirm);
        assertEquals("请输入新手机号", toast());

        change.binding.telephone.setText("13900000182");
        click(change.binding.getCode);
        // The get-code button turns disabled once the request has gone out, and the code is then
        // read from BackendServer, which keeps the last code made for each phone.
        waitFor(() -> !change.binding.getCode.isEnabled());
        change.binding.verifyCode.setText(BackendServer.smsCode("13900000182"));
        screenshot(change, "settings-change-phone");
        click(change.binding.confirm);
        waitFor(change::isFinishing);
        assertEquals("13900000182", info.binding.telephone.getText().toString());
        assertEquals("13900000182", data(callBackend("user/getUserAccount", null)).get("phone").getAsString());
    }

    @Test
    public void boundPhoneNeedsFreePhoneAndRightCode() throws Exception {
        loginAs("13900000083");
        // 083 signs in first so that an account already holds that phone, and the test then acts
        // as 084.
        loginAs("13900000084");
        ChangeBindTelephoneActivity change = start(ChangeBindTelephoneActivity.class, new Intent(app(), ChangeBindTelephoneActivity.class));
        change.binding.telephone.setText("13900000083");
        click(change.binding.getCode);
        waitFor(() -> !change.binding.getCode.isEnabled());
        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        change.binding.verifyCode.setText("000000".equals(BackendServer.smsCode("13900000083")) ? "111111" : "000000");
        click(change.binding.confirm);
        // The wrong code is refused with a code error even though the phone is already taken, so
        // the code is checked before the phone.
        waitFor(() -> "验证码错误".equals(toast()));
        change.binding.verifyCode.setText(BackendServer.smsCode("13900000083"));
        click(change.binding.confirm);
        waitFor(() -> "该手机号已被绑定".equals(toast()));
        assertFalse(change.isFinishing());
        // Neither refusal closes the screen or changes the bound phone.
        assertEquals("13900000084", UserUtils.getInstance().getPhone());
    }
}
