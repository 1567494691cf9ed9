/*
 * Exercises the Circle tab of the main screen: the feed's order, liking a post, playing a
 * merchant's video post inline and opening that merchant's shop. The static helpers are shared by
 * the other circle tests. They open the tab, set the position that the splash screen would have
 * set, click past the app's double-click guard, start a recorded activity with its intent
 * parcelled, and lay out a RecyclerView tall enough to bind several rows.
 */
package com.valmelia.housekeeping.user.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class CircleFeedTest extends AppTestBase {

    /** The Circle tab of the main screen, its feed of the page shown. */
    public static RecyclerView openCircleTab(MainActivity main) {
        main.findViewById(R.id.circle).performClick();
        // The pager and its pages are created after the tab click, so the wait polls until the
        // adapter has pages and a feed list is attached.
        waitFor(() -> {
            ViewPager pager = main.findViewById(R.id.viewPager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                    && pager.findViewById(R.id.circleRv) != null;
        });
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The visible page's list is taken by its child index, using the pager's current item as
        // that index.
        return pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.circleRv);
    }

    /** The position the splash would have located. */
    public static void located() {
        // The position fields are written directly, since these tests start the main screen
        // without going through the splash.
        Constant.latitude = 31.2304;
        Constant.longitude = 121.4737;
        Constant.poiname = "人民广场";
    }

    /** Clicks past the app's guard against double clicks (200 ms). */
    public static void click(View view) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
    }

    /** Like next(), with the intent parcelled as on a device (Robolectric hands the extras' objects over as they are). */
    public static <T extends android.app.Activity> T nextParceled(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Writing to a parcel and reading the intent back makes copies of parcelable extras, so
        // the started screen cannot share or change the caller's objects.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return start(type, Intent.CREATOR.createFromParcel(parcel));
    }

    public static View item(RecyclerView rv, int position) {
        // Measuring the list itself at 1080×4000 lays out more rows than a phone screen would.
        // findViewByPosition still returns null for rows outside that height or not yet bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void feedByTypeLikeVideoAndShop() throws Exception {
        loginAs("13900001002");
        located();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView feed = openCircleTab(main);
        waitFor(() -> feed.getAdapter().getItemCount() >= 2);
        screenshot(main, "circle-feed");
        // newest first: the merchant's video post, then a user's image post
        assertEquals("洁家到家家政", ((TextView) item(feed, 0).findViewById(R.id.displayName)).getText().toString());
        assertEquals("李先生", ((TextView) item(feed, 1).findViewById(R.id.displayName)).getText().toString());

        // The expected count is taken before the like click, as the current count plus one.
        String likes = String.valueOf(Integer.parseInt(((TextView) item(feed, 1).findViewById(R.id.likeNumber)).getText().toString()) + 1);
        item(feed, 1).findViewById(R.id.support).performClick();
        waitFor(() -> likes.equals(((TextView) item(feed, 1).findViewById(R.id.likeNumber)).getText().toString()));

        String video = "https://img.housekeeping.example/circle/4.mp4";
        // Registers a 5000 ms clip with no preparation delay for the post's URL, so that
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        item(feed, 0).findViewById(R.id.playerContainer).performClick();
        // The player is added to the container on click, so the wait checks both that it is there
        // and that it plays.
        waitFor(() -> ((android.view.ViewGroup) item(feed, 0).findViewById(R.id.playerContainer)).getChildAt(0) instanceof VideoView
                && ((VideoView<?>) ((android.view.ViewGroup) item(feed, 0).findViewById(R.id.playerContainer)).getChildAt(0)).isPlaying());

        item(feed, 0).findViewById(R.id.enterShop).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantMainActivity.class.getName(), shop.getComponent().getClassName());
        // The shop intent carries the merchant's id as a long extra; 0 is only the default used if
        // it is absent.
        assertEquals(1L, shop.getLongExtra("extra_merchant_id", 0));
    }
}
