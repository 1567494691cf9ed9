/*
 * Robolectric tests of two circle rules, driven through the app's screens. A guest tapping like on
 * a feed item gets a login toast and is sent to LoginActivity. A video post is refused until it
 * has text, and once published it reaches the backend as sourceType 2 with the picked file's URL.
 * Item lookup and clicks come from CircleFeedTest, type choice and picker results from
 * CirclePublishTest, and activity start, login and waiting from AppTestBase.
 */
package com.valmelia.housekeeping.user.circle;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.circle.CirclePublishActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CircleRulesTest extends AppTestBase {

    @Test
    public void guestLikeAsksForLogin() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView feed = CircleFeedTest.openCircleTab(main);
        // The feed loads asynchronously, so this waits for at least two adapter items and a
        // laid-out first row before touching it.
        waitFor(() -> feed.getAdapter().getItemCount() >= 2 && item(feed, 0) != null);
        // No login is made in this test, so the like is tried as a guest.
        item(feed, 0).findViewById(R.id.support).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the next intent from the shadow's queue of started intents,
        // so this checks that the login screen was launched from main.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPostNeedsTextAndIsSentAsVideo() throws Exception {
        loginAs("13900001004");
        CirclePublishActivity publish = start(CirclePublishActivity.class, new Intent(app(), CirclePublishActivity.class));
        // chooseType with 2 picks the video kind, and publishing with empty content must show the
        // content-required toast before anything is sent.
        CirclePublishTest.chooseType(publish, 2);
        click(publish.findViewById(R.id.publish));
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content)).setText("保洁前后对比");
        // Tapping the first cell of the picture grid opens the picker; its result is then handed
        // straight to the picker's static listener as one video/mp4 item named v.mp4.
        item(publish.findViewById(R.id.remarkImageRv), 0).performClick();
        PictureSelectionConfig.listener.onResult(CirclePublishTest.picked("video/mp4", "v.mp4"));
        click(publish.findViewById(R.id.publish));
        // The publish screen finishes only after a successful publish, so isFinishing marks the
        // upload as done.
        waitFor(publish::isFinishing);
        // Reads the user's posts directly with the same uid and token headers the app sends,
        // bypassing the UI.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "/user-api/user/api/communication/pageUserCommunication")
                .header("uid", String.valueOf(UserUtils.getInstance().getUserId()))
                .header("token", UserUtils.getInstance().getToken()).build()).execute().body().string();
        // JSON field order isn't fixed, so both orders are tried; [^}]* keeps both fields inside
        // one object, and the body is the failure message.
        assertTrue(body, body.matches(".*\"content\":\"保洁前后对比\"[^}]*\"sourceType\":2.*")
                || body.matches(".*\"sourceType\":2[^}]*\"content\":\"保洁前后对比\".*"));
        // resUrl may carry any prefix without quotes or commas, but it must end with the picked
        // file name.
        assertTrue(body, body.matches(".*\"resUrl\":\"[^\",]*v\\.mp4\".*"));
    }
}
