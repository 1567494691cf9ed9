/*
 * Robolectric test of the user's own comments screen, reached from an option of the My tab.
 * fromMy() opens MainActivity, switches to the My tab, idles the main looper so the fragment's
 * option list is built, and clicks the option by its name. The test rates both lines of a finished
 * order through the API and adds a reply that must not be listed. It then checks both comments, a
 * like, opening a thread, and that a guest is sent to login while the screen finishes.
 */
package com.valmelia.housekeeping.user.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MoreOption;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.order.OrderTestBase;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentReplyActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MyCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.main.MyFragment;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** My comments, from "My": only the user's own comments, like, open the thread. */
public class MyCommentTest extends OrderTestBase {

    static MyCommentActivity fromMy() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        main.findViewById(R.id.my).performClick();
        // Idling runs the pending fragment work, so the My fragment has a view with its option
        // list.
        shadowOf(main.getMainLooper()).idle();
        RecyclerView options = fragments(main, MyFragment.class).get(0).getView().findViewById(R.id.moreOptionRv);
        List<?> names = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) options.getAdapter()).getData();
        // The option is found by name rather than position, so a reordered menu still works.
        for (int i = 0; i < names.size(); i++) {
            if ("我的评价".equals(((MoreOption) names.get(i)).getName())) click(row(options, i));
        }
        return next(main, MyCommentActivity.class);
    }

    @Test
    public void myCommentsLikeAndThread() throws Exception {
        PrepareOrder order = RateServiceTest.finishedOrder();
        List<?> items = (List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}").get("userOrderItems");
        String[] words = {"油烟机洗得很干净", "来得有点晚"};
        for (int i = 0; i < 2; i++)
            api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) ((Map<?, ?>) items.get(i)).get("id")).longValue()
                    + ",\"star\":" + (5 - 3 * i) + ",\"comment\":\"" + words[i] + "\"}");
        api("serviceComment/reviews", "{\"parentId\":1,\"comment\":\"同意\"}"); // a reply is not one of my comments

        MyCommentActivity a = fromMy();
        // Exactly two rows: the reply posted above is not counted as the user's comment.
        RecyclerView list = CommentListTest.list(a, R.id.commentRv, 2);
        assertEquals(words[0], CommentListTest.text(row(list, 0), R.id.commentContent));
        assertEquals(words[1], CommentListTest.text(row(list, 1), R.id.commentContent));
        // The second line's merchant info ends at the separator with nothing after it.
        assertEquals("安居维修服务·", CommentListTest.text(row(list, 1), R.id.merchantInfo));
        screenshot(a, "comment-mine");
        // The user's own comment starts with no likes, so one press shows 1.
        click(row(list, 1).findViewById(R.id.likeView));
        waitFor(() -> CommentListTest.text(row(list, 1), R.id.likeNumber).equals("1"));
        click(row(list, 0));
        assertEquals(MerchantCommentReplyActivity.class.getName(), CommentListTest.started(a));

        UserUtils.getInstance().logout();
        // A guest opening the screen directly gets the login toast, is sent to LoginActivity, and
        // the screen finishes.
        MyCommentActivity guest = start(MyCommentActivity.class, new Intent(app(), MyCommentActivity.class));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), CommentListTest.started(guest));
        assertTrue(guest.isFinishing());
    }
}
