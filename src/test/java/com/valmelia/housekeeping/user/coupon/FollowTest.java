/*
 * Follows two services, two technicians and two shops through the backend, then opens the follow
 * screen from a caller activity at tab 2. It waits for all three fragment lists to load. It then
 * unfollows one shop and one service through their confirm dialogs and checks both the lists and
 * the follows table.
 */
package com.valmelia.housekeeping.user.coupon;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.follow.FollowActivity;
import com.valmelia.housekeeping.user.ui.view.follow.FollowMerchantFragment;
import com.valmelia.housekeeping.user.ui.view.follow.FollowServiceFragment;
import com.valmelia.housekeeping.user.ui.view.follow.FollowTechFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FollowTest extends AccountTestBase {

    /** The follows of three kinds, opened at the shop tab as "My" does; unfollow a shop and a service. */
    @Test
    public void followListsAndUnfollow() throws Exception {
        newUser("13900000201");
        // Each id gets one follow of each kind, so six follows exist before any unfollow.
        for (String id : new String[]{"1", "2"}) {
            call("server/payAttentionToShop", "serviceId", id, "state", "1");
            call("workUser/payAttentionToTechnicians", "workUserId", id, "state", "1");
            call("shop/payAttentionToShop", "shopId", id, "state", "1");
        }
        android.app.Activity my = caller();
        FollowActivity.goIntent(my, 2);
        FollowActivity follow = next(my, FollowActivity.class);
        // The second argument of goIntent selects the pager page the screen opens at.
        assertEquals(2, follow.binding.viewPager.getCurrentItem());
        RecyclerView shops = list(follow, FollowMerchantFragment.class, 0, R.id.followMerchantRv);
        RecyclerView services = list(follow, FollowServiceFragment.class, 0, R.id.followServiceRv);
        waitFor(() -> count(shops) == 2 && count(services) == 2
                && count(list(follow, FollowTechFragment.class, 0, R.id.followTechRv)) == 2);
        assertEquals("洁家到家家政", text(item(shops, 0), R.id.merchantName));
        screenshot(follow, "follow-shops");

        tap(item(shops, 0).findViewById(R.id.delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定不再关注此店铺吗？", text(dialog.findViewById(R.id.content).getRootView(), R.id.content));
        dialog.findViewById(R.id.confirm).performClick();
        // Unfollowing removes the first shop, so the second followed shop moves up to row 0.
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && count(shops) == 1);
        assertEquals("清风家电清洗", text(item(shops, 0), R.id.merchantName));

        item(services, 1).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> count(services) == 1);
        // Six follows minus the shop and the service just removed leave four for this user.
        assertEquals(4, table("follows").stream().filter(m -> m.get("uid").equals(CouponTest.userId())).count());
    }
}
