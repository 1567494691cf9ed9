/*
 * Robolectric tests for MessageActivity as opened from the home screen's message button.
 * Conversations are made by sending IM text messages that carry the same target attributes
 * ChatActivity sets. The list can then show names and last messages and open a chat with the right
 * extras. Other tests cover system notices and their detail page, the unread badge driven by JPush
 * broadcasts, and the online-service entry guarded by the static Constant.isInitMeiqia flag. Login
 * and the IM connection come from ChatTest.loginWithChat in setUp, which leaves the chat
 * permissions ungranted.
 */
package com.valmelia.housekeeping.user.message;

import static com.valmelia.housekeeping.user.message.ChatTest.CHAT_PERMISSIONS;
import static com.valmelia.housekeeping.user.message.ChatTest.click;
import static com.valmelia.housekeeping.user.message.ChatTest.item;
import static com.valmelia.housekeeping.user.message.ChatTest.loginWithChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;
import com.valmelia.housekeeping.user.ui.view.message.SystemMessageActivity;
import com.valmelia.housekeeping.user.ui.view.message.SystemMessageDetailActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/**
 * The message centre from the home page: conversations, system notices, online service and the push count.
 */
public class MessageTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Unlike ChatTest, the permissions stay ungranted here so the permission request can be
        // observed.
        loginWithChat("13900000008");
    }

    private MessageActivity openFromHome() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.messageView));
        // Each call starts a new home screen and message screen, so a second call sees
        // conversations added since the first.
        return next(main, MessageActivity.class);
    }

    /** A message sent earlier from a chat screen, with the attributes ChatActivity puts on it. */
    private static void sent(String to, String nickname, long userId, int type, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        // The avatar is a URL built from the target name; only the other attributes are asserted
        // later.
        message.setAttribute(ChatActivity.CHAT_ATTRIBUTE_AVATAR_TO, "https://img.housekeeping.example/" + to + ".png");
        message.setAttribute(ChatActivity.CHAT_ATTRIBUTE_NICKNAME_TO, nickname);
        // The user id and the type are stored as decimal strings.
        message.setAttribute(ChatActivity.CHAT_ATTRIBUTE_USER_ID_TO, String.valueOf(userId));
        message.setAttribute(ChatActivity.CHAT_ATTRIBUTE_USER_TYPE_TO, String.valueOf(type));
        // Sending puts the message into the local conversation for the target, which the message
        // list then shows.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Test
    public void conversationsListedAndOpened() {
        MessageActivity empty = openFromHome();
        // With no conversations the adapter still holds one row, an empty-state placeholder.
        waitFor(() -> empty.binding.conversationRv.getAdapter().getItemCount() == 1);
        assertEquals("暂无会话！", ((TextView) item(empty, empty.binding.conversationRv, 0).findViewById(R.id.empty_text)).getText().toString());

        sent("hk_shop_1", "洁家到家家政", 1, 3, "请问明天有空吗");
        sent("hk_work_5", "王阿姨", 5, 2, "好的，谢谢");
        MessageActivity message = openFromHome();
        // A fresh screen is opened because the first one was loaded before the messages were sent.
        waitFor(() -> message.binding.conversationRv.getAdapter().getItemCount() == 2);
        screenshot(message, "message-01-center");
        View row = item(message, message.binding.conversationRv, 0);
        String name = ((TextView) row.findViewById(R.id.user_name)).getText().toString();
        // Either conversation is accepted in the first row, and the expected last message is
        // picked to match the name shown.
        assertTrue(name, name.equals("洁家到家家政") || name.equals("王阿姨"));
        assertEquals(name.equals("王阿姨") ? "好的，谢谢" : "请问明天有空吗",
                ((TextView) row.findViewById(R.id.message_content)).getText().toString());

        // without camera/microphone permissions they are asked for, not the chat
        click(row);
        // Without permissions the tap launches the system permission request instead of the chat.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(message).getNextStartedActivity().getAction());
        shadowOf(app()).grantPermissions(CHAT_PERMISSIONS);
        click(row);
        ChatActivity chat = next(message, ChatActivity.class);
        assertEquals(name, chat.getIntent().getStringExtra(ChatActivity.EXTRA_NICKNAME));
        // The type extra follows the attribute set in sent: 2 for the worker conversation, 3 for
        // the shop.
        assertEquals(name.equals("王阿姨") ? 2 : 3, chat.getIntent().getIntExtra(ChatActivity.EXTRA_TYPE, 0));
        // The opened chat holds the one message sent to that target.
        assertEquals(1, chat.binding.chatMessageRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void systemNoticesAndDetail() {
        MessageActivity message = openFromHome();
        click(message.binding.systemMessage);
        SystemMessageActivity notices = next(message, SystemMessageActivity.class);
        // At least three notices are needed so that row 1 exists and can be tested.
        waitFor(() -> notices.binding.systemMessageRv.getAdapter().getItemCount() >= 3);
        screenshot(notices, "message-04-notices");
        View row = item(notices, notices.binding.systemMessageRv, 1);
        assertEquals("新功能上线", ((TextView) row.findViewById(R.id.title)).getText().toString());
        click(row);
        SystemMessageDetailActivity detail = next(notices, SystemMessageDetailActivity.class);
        assertEquals("新功能上线", detail.binding.title.getText().toString());
        assertEquals("现已支持服务套餐，一次购买多次使用，更划算。", detail.binding.content.getText().toString());
        screenshot(detail, "message-05-notice-detail");
    }

    @Test
    public void pushCountsUnreadNotices() {
        // Reset so the badge check starts from zero whatever earlier tests left.
        UserUtils.getInstance().setUnreadCount(0);
        MessageActivity message = openFromHome();
        assertEquals(View.INVISIBLE, message.binding.unreadView.getVisibility());
        String pkg = app().getPackageName();
        // Each broadcast carries the app's package as both category and target package, so only
        // this app's receivers get it.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(pkg).setPackage(pkg));
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(pkg).setPackage(pkg));
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(pkg).setPackage(pkg));
        // Three broadcasts leave the count at 2, so one of the three actions does not add to it.
        waitFor(() -> UserUtils.getInstance().getUnreadCount() == 2);
        assertEquals(View.VISIBLE, message.binding.unreadView.getVisibility());
        screenshot(message, "message-07-unread");
    }

    @Test
    public void onlineCustomerService() {
        MessageActivity message = openFromHome();
        // The flag is static and read on each tap, so flipping it between taps changes the outcome
        // without reopening the screen.
        Constant.isInitMeiqia = false;
        click(message.binding.officialService);
        assertEquals("客服系统初始化失败\n请重新启动应用", ShadowToast.getTextOfLatestToast());
        // With the flag false, nothing is started.
        assertNull(shadowOf(message).getNextStartedActivity());

        Constant.isInitMeiqia = true;
        click(message.binding.officialService);
        MQConversationActivity service = next(message, MQConversationActivity.class);
        @SuppressWarnings("unchecked")
        HashMap<String, String> client = (HashMap<String, String>) service.getIntent().getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO);
        // The phone logged in during setUp is passed on as the client's tel.
        assertEquals("13900000008", client.get("tel"));
        screenshot(service, "message-06-service");
    }
}
