/*
 * Follows a circle post from the main feed into its detail screen and into a comment's replies,
 * checking that likes, comments and replies show up on each screen and in the feed behind it.
 * Comments are typed into the dialog the screen opens and sent with its send button. Intents
 * carrying the post are parcelled as on a device, so the detail and reply screens get copies
 * rather than the feed's own objects. Their updates reach the feed rows only through the app's own
 * update path.
 */
package com.valmelia.housekeeping.user.circle;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.circle.CircleCommentReplyActivity;
import com.valmelia.housekeeping.user.ui.view.circle.CircleDetailActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CircleDetailTest extends AppTestBase {

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Types into the comment dialog the screen opened and sends it. */
    static void send(String text) {
        // Uses the most recent dialog, so the dialog to type into must be the last one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message_input)).setText(text);
        dialog.findViewById(R.id.send_message).performClick();
    }

    @Test
    public void postDetailLikeCommentAndReplies() throws Exception {
        loginAs("13900001001");  // a user of its own: likes and follows are per user
        CircleFeedTest.located();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView feed = CircleFeedTest.openCircleTab(main);
        waitFor(() -> feed.getAdapter().getItemCount() >= 2);
        // The like count is read before the detail opens, so the feed's later value can be
        // compared with it plus one.
        int likes = Integer.parseInt(text(item(feed, 1), R.id.likeNumber));
        item(feed, 1).performClick();
        CircleDetailActivity detail = CircleFeedTest.nextParceled(main, CircleDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.circleCommentRv);
        // Also waits for the row itself, because item() returns null for a position that has no
        // laid-out view yet.
        waitFor(() -> comments.getAdapter().getItemCount() >= 1 && item(comments, 0) != null);
        assertEquals("周女士", text(item(comments, 0), R.id.displayName));
        // The comment count comes from the post passed in the intent, before the new comment is
        // added.
        assertEquals("评论(2)", text(detail.getWindow().getDecorView(), R.id.commentNumber));

        click((android.view.View) detail.findViewById(R.id.likeText).getParent());  // the bar's, not a comment's
        waitFor(() -> "已点赞".equals(text(detail.getWindow().getDecorView(), R.id.likeText)));
        click(detail.findViewById(R.id.comment));
        send("   ");  // blank: nothing is sent, the dialog stays
        send("我也想约这位阿姨");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() >= 2);  // position 1 is the list's end until then
        assertEquals("我也想约这位阿姨", text(item(comments, 1), R.id.content));
        assertEquals("评论(3)", text(detail.getWindow().getDecorView(), R.id.commentNumber));
        screenshot(detail, "circle-detail");
        // the feed follows: like and comment counts of the post
        assertEquals(String.valueOf(likes + 1), text(item(feed, 1), R.id.likeNumber));
        assertEquals("3", text(item(feed, 1), R.id.commentNumber));

        // The replies are opened from the first comment, the one the new reply is later counted
        // on.
        item(comments, 0).findViewById(R.id.lookReply).performClick();
        CircleCommentReplyActivity replies = CircleFeedTest.nextParceled(detail, CircleCommentReplyActivity.class);
        RecyclerView list = replies.findViewById(R.id.circleCommentReplyRv);
        waitFor(() -> list.getAdapter().getItemCount() >= 1 && item(list, 0) != null);
        assertEquals("李先生", text(item(list, 0), R.id.displayName));
        click(item(list, 0).findViewById(R.id.content));  // answer 李先生's reply
        send("谢谢推荐");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 2);
        assertEquals("李先生", text(item(list, 1), R.id.replyName));
        screenshot(replies, "circle-replies");
        // The reply count on the comment row in the detail screen must already include the new
        // reply.
        assertEquals("共2条回复>", text(item(comments, 0), R.id.lookReply));
    }
}
