/*
 * Robolectric test of the user's own circle list. A refused post shows its reason and answers a
 * tap with a toast. Deleting the other post through the confirm dialog leaves only the refused
 * post and the list's end row. The header menu opens the publish screen.
 */
package com.valmelia.housekeeping.user.circle;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.circle.CirclePublishActivity;
import com.valmelia.housekeeping.user.ui.view.circle.MyCircleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCircleTest extends AppTestBase {

    @Test
    public void myPostsDeleteAndPublishEntry() throws Exception {
        loginAs("13800138000");
        MyCircleActivity mine = start(MyCircleActivity.class, new Intent(app(), MyCircleActivity.class));
        RecyclerView list = mine.findViewById(R.id.myCircleRv);
        // Waits for two items and for position 1 to have a view holder, because the later steps
        // touch both rows.
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && item(list, 1) != null);
        screenshot(mine, "circle-mine");
        // Position 0 is the seeded refused post of this user, whose reason is shown in its row.
        assertEquals("含有广告信息", ((TextView) item(list, 0).findViewById(R.id.refuseReason)).getText().toString());
        item(list, 0).performClick();
        assertEquals("圈子未通过", ShadowToast.getTextOfLatestToast());

        item(list, 1).findViewById(R.id.delete).performClick();
        // Delete goes through a confirmation dialog, so the click lands on the dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.getAdapter().getItemCount() == 2);  // the refused post and the list's end
        // The content view is a group whose first child holds the remaining post's text.
        assertEquals("加微信领红包！", ((TextView) ((android.view.ViewGroup) item(list, 0).findViewById(R.id.circleContent)).getChildAt(0)).getText().toString());

        // The text menu in the title bar is the publish entry.
        mine.findViewById(R.id.menu_text).performClick();
        assertEquals(CirclePublishActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
