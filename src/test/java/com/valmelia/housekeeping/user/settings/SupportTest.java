/*
 * Robolectric tests of the support screens reached from settings: feedback, the FAQ with its
 * helpful vote, about us with its service phone and update check, and the official-account QR
 * code. settings() starts the hub directly instead of going through the main screen. Most tests
 * check the UI's refusals, toasts and started intents. The FAQ vote and the update check also read
 * or write backend state over HTTP, and the update check does so on a second BackendServer started
 * only for that test.
 */
package com.valmelia.housekeeping.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.settings.AboutUsActivity;
import com.valmelia.housekeeping.user.ui.view.settings.CommonProblemActivity;
import com.valmelia.housekeeping.user.ui.view.settings.CommonProblemDetailActivity;
import com.valmelia.housekeeping.user.ui.view.settings.FeedbackActivity;
import com.valmelia.housekeeping.user.ui.view.settings.SettingsActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WechatOfficialAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Feedback, FAQ, about us and the official-account QR, reached from the settings hub. */
public class SupportTest extends AreaTestBase {

    static SettingsActivity settings() {
        return start(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
    }

    @Test
    public void feedbackWithTwoImages() throws Exception {
        loginAs("13900000083");
        SettingsActivity settings = settings();
        click(settings, R.id.feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // The four feedback types must have loaded before the first submit, so that the refusal
        // seen is the one for a missing type.
        waitFor(() -> feedback.binding.feedbackTypeRv.getAdapter().getItemCount() == 4);
        click(feedback.binding.submit);
        assertEquals("请选择反馈类型", toast());

        clickItem(feedback, feedback.binding.feedbackTypeRv, 1);
        feedback.binding.content.setText("预约页面的时间选择不够清楚");
        feedback.binding.telephone.setText("13900000083");
        clickItem(feedback, feedback.binding.remarkImageRv, 0);
        pickImages(2);
        // Three items after picking two images: the two pictures plus one more cell.
        assertEquals(3, feedback.binding.remarkImageRv.getAdapter().getItemCount());
        screenshot(feedback, "settings-feedback");
        click(feedback.binding.submit);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的宝贵意见", toast());
    }

    @Test
    public void faqVoteHelpful() throws Exception {
        loginAs("13900000084");
        SettingsActivity settings = settings();
        click(settings, R.id.commonProblem);
        CommonProblemActivity faq = next(settings, CommonProblemActivity.class);
        waitFor(() -> faq.binding.commonProblemRv.getAdapter().getItemCount() == 4);
        screenshot(faq, "settings-faq");
        clickItem(faq, faq.binding.commonProblemRv, 0);
        CommonProblemDetailActivity detail = next(faq, CommonProblemDetailActivity.class);
        waitFor(() -> detail.binding.problemExplainRv.getAdapter().getItemCount() >= 2);
        screenshot(detail, "settings-faq-detail");
        // The helpful count of the first record in the process=1 question list is read before the
        // vote, so the check below compares a difference and holds whatever count the record
        // starts with.
        int before = data(callBackend("feedback/getQuestionList?process=1", null)).getAsJsonArray("records").get(0).getAsJsonObject().get("helpful").getAsInt();
        // Without a layout pass, findViewHolderForAdapterPosition gives null for the first
        // explanation.
        layout(detail);
        click(detail.binding.problemExplainRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.useful));
        waitFor(() -> "感谢您的反馈".equals(toast()));
        int after = data(callBackend("feedback/getQuestionList?process=1", null)).getAsJsonArray("records").get(0).getAsJsonObject().get("helpful").getAsInt();
        assertEquals(before + 1, after);
    }

    @Test
    public void aboutUsCallsServicePhone() throws Exception {
        loginAs("13900000085");
        SettingsActivity settings = settings();
        click(settings, R.id.aboutUs);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        waitFor(() -> "400-820-8820".contentEquals(((TextView) about.findViewById(R.id.servicePhone)).getText()));
        screenshot(about, "settings-about");
        click(about, R.id.servicePhoneView);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog starts ACTION_DIAL, which only opens the dialer with the number
        // filled in and needs no call permission.
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
    }

    @Test
    public void officialAccountQrSavedOnLongPress() throws Exception {
        loginAs("13900000086");
        SettingsActivity settings = settings();
        click(settings, R.id.watchAccount);
        WechatOfficialAccountActivity qr = next(settings, WechatOfficialAccountActivity.class);
        screenshot(qr, "settings-official-account");
        qr.binding.officialAccount.performLongClick();
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(perms[1], shadowOf(qr).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(app()).grantPermissions(perms);
        // Robolectric records the permission request but does not answer it, so the test grants
        // both permissions and calls the result callback itself; 0 is
        // PackageManager.PERMISSION_GRANTED.
        qr.onRequestPermissionsResult(shadowOf(qr).getLastRequestedPermission().requestCode, perms, new int[]{0, 0});
        assertEquals("保存成功", toast());
        File[] saved = new File(Constant.FILE_APPLICATION).listFiles();
        // Exactly one PNG must be in the app's file folder, so the folder has to hold no other
        // files when the test runs.
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".png"));
    }

    @Test
    public void updateCheckOffersNewerVersionOnly() throws Exception {
        loginAs("13900000087");
        AboutUsActivity about = start(AboutUsActivity.class, new Intent(app(), AboutUsActivity.class));
        click(about, R.id.checkUpdate);
        // On the shared backend no newer version exists, so the check reports that the latest
        // version is installed.
        waitFor(() -> "已安装最新版本".equals(toast()));

        // a newer version on a backend of its own, so that other tests' home screens don't offer it
        String apk = data(upload("v2.apk")).get("url").getAsString();
        // The APK was uploaded to the shared backend, so its download URL points there while the
        // version record exists only on other; port 0 lets the system pick a free port.
        BackendServer other = BackendServer.start(0);
        // The second check is expected to reach other once this property holds its URL.
        System.setProperty("housekeeping.backend", other.url());
        try {
            // Req merges the JSON body into its parameters, and close() releases the response.
            new OkHttpClient().newCall(new Request.Builder().url(other.url() + "/user-api/user/api/common/saveAppVersion").post(RequestBody.create(
                    MediaType.get("application/json"), "{\"versionType\":1,\"versionCode\":2,\"versionDesc\":\"修复问题\",\"downloadUrl\":\"" + apk + "\",\"isForce\":0}"))
                    .build()).execute().close();
            click(about, R.id.checkUpdate);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("修复问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The path in the install intent must point to the downloaded bytes.
            assertTrue(new File(install.getData().getPath()).length() > 0);
        } finally {
            // Restores the property and stops other even if an assertion fails, so that later
            // tests reach the shared backend again.
            System.setProperty("housekeeping.backend", backend.url());
            other.stop();
        }
    }
}
