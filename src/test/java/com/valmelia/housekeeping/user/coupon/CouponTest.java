/*
 * Drives the coupon screens under Robolectric against the test backend from AccountTestBase. Each
 * test makes a user, seeds coupons through backend calls or table records where needed, starts the
 * screen and waits for its lists to load before tapping. Lists are read through their
 * BaseQuickAdapter data, and backend effects are checked in the userCoupons table by the current
 * user's id. The static list and userId helpers are shared with the follow and wallet tests in
 * this package.
 */
package com.valmelia.housekeeping.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashChooseActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashFragment;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class CouponTest extends AccountTestBase {

    /**
     * The cast throws if a list's adapter is not a BaseQuickAdapter, which fails the test at once.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Receive coupons by category in the coupon center; its title link shows them in my coupons. */
    @Test
    public void couponCenterReceivesByCategory() throws Exception {
        newUser("13900000101");
        CouponCenterActivity center = start(CouponCenterActivity.class, new Intent(app(), CouponCenterActivity.class));
        RecyclerView classify = center.binding.classifyRv, coupons = center.binding.cashCouponRv;
        waitFor(() -> adapter(coupons).getData().size() == 3);      // its two shop coupons and the one for all services
        assertEquals(4, adapter(classify).getData().size());
        assertEquals("保洁满100减15", text(item(coupons, 0), R.id.title));
        screenshot(center, "coupon-center");

        item(classify, 1).performClick();          // 家电清洗: its own coupon and the one for all services
        waitFor(() -> adapter(coupons).getData().size() == 2);
        assertEquals("空调清洗立减10元", text(item(coupons, 0), R.id.title));
        item(coupons, 0).findViewById(R.id.use).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> adapter(coupons).getData().size() == 2);
        Thread.sleep(210);                          // past the buttons' 200 ms double-click guard
        item(coupons, 1).findViewById(R.id.use).performClick();
        // Both receives must reach the table; the filter counts only this user's rows, so coupons
        // held by other test users are not counted.
        waitFor(() -> table("userCoupons").stream().filter(m -> m.get("uid").equals(userId())).count() == 2);
        waitFor(() -> adapter(coupons).getData().size() == 2);
        Thread.sleep(210);
        item(coupons, 0).findViewById(R.id.use).performClick();   // the same one again
        // Row 0 was received at the first tap, so this tap expects the refusal toast for a
        // duplicate.
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // The center's title-bar link opens my coupons, where tab 0 lists the two coupons just
        // received.
        center.findViewById(R.id.menu_text).performClick();
        CouponCashActivity mine = next(center, CouponCashActivity.class);
        RecyclerView all = list(mine, 0);
        waitFor(() -> adapter(all).getData().size() == 2);
        assertEquals("全场满300减40", text(item(all, 1), R.id.title));
    }

    /** My coupons in four tabs: all, platform, merchant, usable. */
    @Test
    public void myCouponsTabsFilter() throws Exception {
        newUser("13900000102");
        // Receives coupons 3, 4 and 5 straight through the backend, without the center screen.
        for (String id : new String[]{"3", "4", "5"}) call("coupon/receiveCoupon", "couponId", id);
        record("userCoupons", "couponId", 4).put("status", 1);   // used in an order
        CouponCashActivity mine = start(CouponCashActivity.class, new Intent(app(), CouponCashActivity.class));
        // Tab 0 holds all three, while tab 3 holds only two: three minus the one marked used.
        waitFor(() -> adapter(list(mine, 0)).getData().size() == 3 && adapter(list(mine, 3)).getData().size() == 2);
        assertEquals(1, adapter(list(mine, 1)).getData().size());          // 直选: platform coupons
        assertEquals(2, adapter(list(mine, 2)).getData().size());          // 商家: any merchant's
        for (Object c : adapter(list(mine, 3)).getData()) assertEquals(0, ((UserCoupon) c).getStatus());
        // The used coupon is row 1 of the merchant tab, and its use button carries the used label.
        assertEquals("已使用", text(item(list(mine, 2), 1), R.id.use));
        screenshot(mine, "coupon-mine");
        mine.findViewById(R.id.menu_text).performClick();
        // The greedy pattern strips everything through the last dot, so only the simple class name
        // is compared; my coupons' title link opens the top-up screen.
        assertEquals("RechargeActivity", shadowOf(mine).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The order's coupon choice lists the usable ones for its shop and price and answers the one tapped. */
    @Test
    public void chooseCouponForOrder() throws Exception {
        newUser("13900000103");
        for (String id : new String[]{"3", "4", "5"}) call("coupon/receiveCoupon", "couponId", id);
        // A bare activity plays the order screen and launches the choose screen for a result.
        Activity order = Robolectric.setupActivity(Activity.class);
        CouponCashChooseActivity.goIntent(order, 1, "1", 150f, 7);
        // goIntent starts the screen for a result; the test takes that intent and starts the
        // activity itself, so the choose screen gets the same extras.
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        CouponCashChooseActivity choose = start(CouponCashChooseActivity.class, intent);
        RecyclerView rv = choose.binding.cashCouponRv;
        waitFor(() -> adapter(rv).getData().size() == 1);           // shop 2's and the 300-yuan one don't apply
        screenshot(choose, "coupon-choose");
        // Tapping the only row's use button answers the order with RESULT_OK, puts the coupon in a
        // serializable extra, then finishes the screen.
        item(rv, 0).findViewById(R.id.use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        UserCoupon picked = (UserCoupon) shadowOf(choose).getResultIntent().getSerializableExtra(CouponCashChooseActivity.EXTRA_COUPON);
        // Of the three coupons received, only the one worth 15 off applies to a price of 150.
        assertEquals(15f, picked.getDiscountMoney(), 0.001);
        assertTrue(choose.isFinishing());
    }

    /**
     * The tab index selects the CouponCashFragment page of my coupons, and the base helper finds
     * that fragment's cashCouponRv list.
     */
    static RecyclerView list(CouponCashActivity activity, int tab) {
        return list(activity, CouponCashFragment.class, tab, R.id.cashCouponRv);
    }

    /**
     * The id the app holds for the logged-in user; table rows are matched against it by their uid
     * field.
     */
    static Object userId() {
        return com.valmelia.housekeeping.user.utils.UserUtils.getInstance().getUserId();
    }
}
