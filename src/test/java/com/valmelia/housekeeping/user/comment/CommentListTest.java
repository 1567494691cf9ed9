/*
 * Robolectric tests of the comment list screen for a service (type 1), technician (type 2) or
 * merchant (type 3), and of one comment's reply thread. comments() opens MerchantCommentActivity
 * through its goIntent from a bare caller activity. list() waits until the adapter holds a given
 * count. counts() joins the five statistic labels into one string, so a single waitFor compares
 * them all. The tests cover seeded data, filtering, like toggling checked against the backend's
 * isLike, redirecting a guest to login, and posting a reply that both the thread and the list row
 * count.
 */
package com.valmelia.housekeeping.user.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.order.OrderTestBase;
import com.valmelia.housekeeping.user.order.PlaceOrderTest;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentReplyActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 44 and 45: the comments of a service, technician or merchant with statistics, filter and like; a comment's thread. */
public class CommentListTest extends OrderTestBase {

    /**
     * goIntent starts the screen from the caller, and next() returns the MerchantCommentActivity
     * that the caller started.
     */
    static MerchantCommentActivity comments(int type, String id) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantCommentActivity.goIntent(caller, type, id);
        return next(caller, MerchantCommentActivity.class);
    }

    /** The activity's list once its adapter holds N comments. */
    static RecyclerView list(Activity a, int id, int n) {
        RecyclerView list = a.findViewById(id);
        // Counts the adapter's data list and polls, since the comments arrive asynchronously after
        // the screen opens.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
        return list;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The class name of the screen A started last. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The order is all, good, middle, bad, with image; for example "2 2 0 0 1" means two comments,
     * both good, none middle or bad, one with pictures.
     */
    static String counts(Activity a) {
        return PlaceOrderTest.text(a, R.id.allCommentNumber) + " " + PlaceOrderTest.text(a, R.id.goodCommentNumber) + " "
                + PlaceOrderTest.text(a, R.id.middleCommentNumber) + " " + PlaceOrderTest.text(a, R.id.badCommentNumber) + " "
                + PlaceOrderTest.text(a, R.id.haveImageNumber);
    }

    @Test
    public void serviceCommentsFilterAndLike() throws Exception {
        loginAs("13800138000");
        MerchantCommentActivity a = comments(1, "1"); // 日常保洁 2小时
        RecyclerView list = list(a, R.id.commentRv, 2);
        // Statistics load separately from the list, so they are waited for on their own.
        waitFor(() -> counts(a).equals("2 2 0 0 1"));
        assertEquals("李先生", text(row(list, 0), R.id.displayName));
        // commentNumber shows the reply count of the comment.
        assertEquals("1", text(row(list, 0), R.id.commentNumber)); // one reply
        screenshot(a, "comment-list");

        // The same RecyclerView is reused by every filter: with images narrows it to one, middle
        // empties it, and all restores both.
        click(a.findViewById(R.id.haveImageView));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        click(a.findViewById(R.id.middleCommentView));
        list(a, R.id.commentRv, 0);
        click(a.findViewById(R.id.allCommentView));
        list(a, R.id.commentRv, 2);

        // Like toggles: the first press raises 3 to 4, the second press takes it back to 3, and a
        // press on the other row raises 0 to 1.
        click(row(list, 0).findViewById(R.id.likeView));
        waitFor(() -> text(row(list, 0), R.id.likeNumber).equals("4"));
        click(row(list, 0).findViewById(R.id.likeView));
        waitFor(() -> text(row(list, 0), R.id.likeNumber).equals("3"));
        click(row(list, 1).findViewById(R.id.likeView));
        waitFor(() -> text(row(list, 1), R.id.likeNumber).equals("1"));
        // The server must have kept the second comment's like, read back with the same type and
        // serviceId query the screen uses.
        Map<?, ?> second = (Map<?, ?>) ((List<?>) data("serviceComment/getServiceCommentList", "{\"type\":1,\"serviceId\":1}").get("records")).get(1);
        assertEquals(1, ((Number) second.get("isLike")).intValue());

        // Tapping a row body, not its like view, opens the reply thread.
        click(row(list, 0));
        assertEquals(MerchantCommentReplyActivity.class.getName(), started(a));
    }

    @Test
    public void statisticsCountTheRecordsAndLikingNeedsALogin() throws Exception {
        // a new 3-star comment with an image and the seeded 2-star one of 油烟机深度清洗
        PrepareOrder order = RateServiceTest.finishedOrder();
        // The first item of the order is rated through the API with 3 stars and one image URL.
        Map<?, ?> item = (Map<?, ?>) ((List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}").get("userOrderItems")).get(0);
        api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) item.get("id")).longValue()
                + ",\"star\":3,\"comment\":\"一般\",\"images\":\"http://img/1.jpg\"}");
        MerchantCommentActivity service = comments(1, "5");
        list(service, R.id.commentRv, 2);
        // "2 0 1 1 1" shows that 3 stars count as middle, 2 stars as bad, and only the new comment
        // has an image.
        waitFor(() -> counts(service).equals("2 0 1 1 1"));
        MerchantCommentActivity tech = comments(2, "3"); // 张师傅 (the new order had no technician): 3 and 2 stars
        list(tech, R.id.commentRv, 2);
        waitFor(() -> counts(tech).equals("2 0 1 1 0"));
        MerchantCommentActivity shop = comments(3, "2"); // 清风家电清洗
        waitFor(() -> counts(shop).equals("2 2 0 0 0"));

        // From here on there is no session, so liking must be refused.
        UserUtils.getInstance().logout();
        MerchantCommentActivity guest = comments(1, "1");
        RecyclerView list = list(guest, R.id.commentRv, 2);
        click(row(list, 0).findViewById(R.id.likeView));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(guest));
        // The count stays at 3, so a guest's press changes nothing on screen.
        assertEquals("3", text(row(list, 0), R.id.likeNumber));
    }

    @Test
    public void commentThreadWithReplies() throws Exception {
        loginAs("13800138000");
        MerchantCommentActivity a = comments(1, "1");
        RecyclerView list = list(a, R.id.commentRv, 2);
        click(row(list, 0));
        MerchantCommentReplyActivity r = next(a, MerchantCommentReplyActivity.class);
        // The thread opens with the one seeded reply.
        RecyclerView replies = list(r, R.id.commentReplyRv, 1);
        assertEquals("阿姨很准时，打扫得很干净，下次还约。", PlaceOrderTest.text(r, R.id.commentContent));
        assertEquals("洁家到家家政·王阿姨", PlaceOrderTest.text(r, R.id.merchantInfo));
        assertEquals("同感，王阿姨很靠谱！", text(row(replies, 0), R.id.content));

        // The latest dialog is kept before the click, so the wait can tell when the reply input
        // dialog has opened.
        Dialog last = ShadowDialog.getLatestDialog();
        click(r.findViewById(R.id.comment));
        waitFor(() -> ShadowDialog.getLatestDialog() != last);
        Dialog input = ShadowDialog.getLatestDialog();
        // Sending empty input only shows the reply-required toast.
        input.findViewById(R.id.send_message).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.message_input)).setText("  我家也是王阿姨，推荐  ");
        input.findViewById(R.id.send_message).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().size());
        assertEquals("我家也是王阿姨，推荐", text(row(replies, 1), R.id.content));
        screenshot(r, "comment-thread");
        // the list behind counts the reply, and the server keeps it
        assertEquals("2", text(row(list, 0), R.id.commentNumber));
        // Type 4 with parentId lists the replies of comment 1, now the seeded one plus the new
        // one.
        assertEquals(2, ((List<?>) data("serviceComment/getServiceCommentList", "{\"type\":4,\"parentId\":1}").get("records")).size());
        // The thread screen stays open after a reply.
        assertTrue(!r.isFinishing());
    }
}
