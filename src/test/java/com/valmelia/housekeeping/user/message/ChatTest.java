/*
 * Robolectric tests for ChatActivity against the Hyphenate IM client. setUp logs a user in to both
 * the app and the IM client and grants the chat permissions. Each test then opens a conversation,
 * either from a merchant page or directly with the extras MessageActivity would pass. The click
 * and item helpers, also used by MessageTest, pace taps and force a layout so list rows exist
 * before they are touched. The tests check what lands in the IM conversation store, the attributes
 * on sent messages, back navigation from a lone chat screen and video playback.
 */
package com.valmelia.housekeeping.user.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatVideoPlayerActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.io.FileOutputStream;

/**
 * Chat with a merchant, opened from the merchant's page after …/shop/imUser: text, emoji, a video, and its player.
 */
public class ChatTest extends AppTestBase {

    /**
     * Shared with MessageTest, which withholds these at first so it can see the permission
     * request.
     */
    static final String[] CHAT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The user logged in with the IM connected, as after the login screens. */
    static void loginWithChat(String phone) throws Exception {
        // Logging out first drops any IM session left by an earlier test before this user's
        // credentials are used.
        EMClient.getInstance().logout(true, null);
        // The IM name and password are read from UserUtils only after loginAs has run for this
        // phone.
        loginAs(phone);
        // All three callbacks are empty, so the method returns without waiting for the outcome of
        // the IM login.
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(), UserUtils.getInstance().getEChatPass(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    static void click(View view) {
        try {
            // Sleeps in real time, not on the looper's clock, before every tap.
            Thread.sleep(210);
        } catch (InterruptedException e) {
            // Wrapping the interrupt keeps the helper free of a throws clause for its many
            // callers.
            throw new RuntimeException(e);
        }
        view.performClick();
        // the chat screen re-lays itself out 100-200 ms after a click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The item view at a position of a list, laid out. */
    static View item(Activity activity, RecyclerView list, int position) {
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at a fixed 1080 by 1920 makes the RecyclerView
        // create holders for the rows that fit. A position outside that area has no holder, the
        // lookup returns null, and reading itemView then throws NullPointerException.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with a fresh IM login for the same phone.
        loginWithChat("13900000007");
        shadowOf(app()).grantPermissions(CHAT_PERMISSIONS);
    }

    @Test
    public void chatWithMerchant() throws Exception {
        MerchantMainActivity merchant = start(MerchantMainActivity.class,
                new Intent(app(), MerchantMainActivity.class).putExtra("extra_merchant_id", 1L));
        // Only the button is waited for here, not the shop data.
        waitFor(() -> merchant.findViewById(R.id.customService) != null);
        click(merchant.findViewById(R.id.customService));
        // The chat screen may start after the click returns, so the test polls for it before
        // taking it.
        waitFor(() -> shadowOf(merchant).peekNextStartedActivity() != null);
        ChatActivity chat = next(merchant, ChatActivity.class);
        // The return value is ignored; after a second ChatActivity starts, the first screen must
        // still show the merchant shortcut.
        openConversation();  // a second conversation opened beside this one, as from a notification
        assertEquals(View.VISIBLE, chat.binding.merchantMain.getVisibility());

        chat.binding.chatInput.setText("  ");
        // Input that is only whitespace hides the send button.
        assertEquals(View.GONE, chat.binding.send.getVisibility());
        chat.binding.chatInput.setText("你好，周六上午能上门吗？");
        click(chat.binding.send);
        click(chat.binding.chatEmoji);
        RecyclerView emoji = chat.binding.emojiRecyclerView;
        // The text of the first emoji is captured before it is tapped, so the sent message can be
        // matched to it.
        String first = ((TextView) item(chat, emoji, 0).findViewById(R.id.text)).getText().toString();
        click(item(chat, emoji, 0));
        // Both emoji taps append to the input, and the second message is sent only after both.
        click(item(chat, emoji, 1));
        screenshot(chat, "message-02-chat-input");
        click(chat.binding.send);

        screenshot(chat, "message-02-chat");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("hk_shop_1");
        // The conversation for shop 1 holds the typed text and then the emoji message, so index 1
        // is the emoji one.
        assertEquals(2, conversation.getAllMessages().size());
        EMMessage text = conversation.getAllMessages().get(1);
        assertTrue(((EMTextMessageBody) text.getBody()).getMessage().startsWith(first));
        assertEquals("洁家到家家政", text.getStringAttribute("chat_attribute_nickname_to"));
        // Attributes are stored as strings, so the type is compared as "3", the same value passed
        // as EXTRA_TYPE for merchant conversations.
        assertEquals("3", text.getStringAttribute("chat_attribute_type_to"));

        // the merchant's phone comes from …/shop/getShopDetail
        click(chat.binding.callPhone);
        // Only the confirmation dialog's message is checked; no call is placed.
        assertEquals("是否拨打商家联系电话？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The conversation with 清风家电清洗, opened as MessageActivity opens a conversation. */
    private static ChatActivity openConversation() {
        return start(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USERNAME, "hk_shop_2").putExtra(ChatActivity.EXTRA_NICKNAME, "清风家电清洗")
                .putExtra(ChatActivity.EXTRA_USER_ID, 2L).putExtra(ChatActivity.EXTRA_TYPE, 3));
    }

    @Test
    public void backFromAConversationOpenedAloneOpensTheMainScreen() {
        // opened from a notification: the conversation is the task's only screen
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // With one activity in the task, the chat behaves as the only screen there.
        task.numActivities = 1;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ChatActivity chat = openConversation();
        // Back must start MainActivity and then finish the chat.
        chat.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatVideoPlays() throws Exception {
        ChatActivity chat = openConversation();
        // a video from the gallery
        File video = new File(app().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A few bytes make the file exist; its content is never read as video, because the
            // shadows below answer for it.
            out.write(new byte[]{0, 0, 0, 24});
        }
        // Registers a 320 by 240 frame with the metadata retriever shadow for the file's path.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), -1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // The player shadow is told the clip lasts 5000 ms and prepares with no delay, so playback
        // can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(video).toString()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        click(chat.binding.moreExpand);
        // Position 2 of the expanded menu is the entry that starts a picker for a result.
        click(item(chat, chat.binding.chatMenuRecyclerView, 2));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picker's result is fed back with the file's URI, as a gallery would return it.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Idling the main looper lets the activity finish sending the video before the message
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("hk_shop_2").getAllMessages().size());
        // The tap goes to the message body, not the row, to open the player.
        click(item(chat, chat.binding.chatMessageRecyclerView, 0).findViewById(R.id.message_content));
        ChatVideoPlayerActivity player = next(chat, ChatVideoPlayerActivity.class);
        screenshot(player, "message-03-video");
        assertTrue(player.binding.videoView.isPlaying());
    }
}
