/*
 * Covers the paid features of the wallet area: VIP membership, the lucky-charm deposit and
 * package, top-up, and the balance and points statements. Tests set the user's balance by writing
 * the users record directly, pay through the screens, then check the toasts and the balance left
 * in that record. In these tests the Alipay path ends in the fail dialog that payByAlipayUnpaid
 * confirms, while balance payments go through.
 */
package com.valmelia.housekeeping.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmMealSurplusActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.LuckyCharmPayActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.BalanceBillActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.BalanceBillFragment;
import com.valmelia.housekeeping.user.ui.view.recharge.IntegralBillActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.IntegralBillFragment;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.vip.VipActivity;
import com.valmelia.housekeeping.user.ui.view.vip.VipPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WalletTest extends AccountTestBase {

    /**
     * The users row of the current user; tests write to this map to set the balance and read it
     * back to check what each payment took.
     */
    private static Map<String, Object> user() {
        return record("users", "id", CouponTest.userId());
    }

    /** The pay screens answer an Alipay payment as unpaid: the fail tip shows. */
    private static void payByAlipayUnpaid(View aliView, View pay) {
        // The dialog showing before the taps is kept so the wait can tell the new fail dialog from
        // it, and the confirm lookup makes sure it is that tip.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(aliView);
        tap(pay);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        // Confirming the tip leaves the pay screen open for the caller's next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** Jobs 51, 52: VIP benefits, buy the membership, pay it (Alipay unpaid, then balance). */
    @Test
    public void vipBuyAndPay() throws Exception {
        newUser("13900000301");
        // 500 is set so the 199 membership can be paid from the balance, leaving 301.
        user().put("account", 500.0);
        VipActivity vip = start(VipActivity.class, new Intent(app(), VipActivity.class));
        // Waits for both the coupon list and the price text, since the assertions below read both.
        waitFor(() -> count(vip.binding.vipCashCouponRv) == 3 && vip.binding.price.getText().length() > 0);
        assertEquals("未开通VIP", vip.binding.vipEndDate.getText().toString());
        assertEquals("开通金额：￥199.0/年", vip.binding.price.getText().toString());
        assertEquals("满100可用", text(item(vip.binding.vipCashCouponRv, 0), R.id.desc));
        screenshot(vip, "vip");

        tap(vip.binding.vipButton);
        // Waits until the buy button has started the pay screen before taking it.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        VipPayActivity pay = next(vip, VipPayActivity.class);
        assertEquals("199.0", pay.binding.payTotal.getText().toString());
        // No pay type is chosen yet, so the first tap only shows a prompt toast.
        tap(pay.binding.pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        payByAlipayUnpaid(pay.binding.aliView, pay.binding.pay);
        // An unpaid Alipay attempt leaves the user a non-member.
        assertEquals(0, ((Number) user().get("isMember")).intValue());
        screenshot(pay, "vip-pay");

        tap(pay.binding.balanceView);
        tap(pay.binding.pay);
        waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        assertEquals(1, ((Number) user().get("isMember")).intValue());
        // The balance payment deducts the price: 500 − 199 = 301.
        assertEquals(301.0, (double) user().get("account"), 0.001);
        waitFor(() -> vip.binding.vipEndDate.getText().toString().endsWith("到期"));    // refreshed by the event
        assertEquals(4, table("userCoupons").stream().filter(m -> m.get("uid").equals(CouponTest.userId())).count());
    }

    /** Jobs 53-55: choose a lucky-charm plan, pay its deposit, after review pay the package, see what is left of it. */
    @Test
    public void luckyCharmDepositPackageAndMeal() throws Exception {
        newUser("13900000302");
        // 1500 covers both the 99 deposit and the 900 package.
        user().put("account", 1500.0);
        LuckyCharmActivity lucky = start(LuckyCharmActivity.class, new Intent(app(), LuckyCharmActivity.class));
        waitFor(() -> "支付预付金".equals(lucky.binding.luckyCharmButton.getText().toString()));
        assertEquals("预付金：￥99.0", lucky.binding.payTotal.getText().toString());
        screenshot(lucky, "lucky-charm");
        tap(lucky.binding.luckyCharmButton);
        // The plan chooser is a dialog, so its decor view is captured instead of the activity.
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "lucky-charm-choose");
        ShadowDialog.getLatestDialog().findViewById(R.id.meal_a).performClick();
        LuckyCharmPayActivity deposit = next(lucky, LuckyCharmPayActivity.class);
        waitFor(() -> deposit.binding.chooseAddress.getVisibility() == View.VISIBLE);
        tap(deposit.binding.balanceView);
        tap(deposit.binding.pay);
        // With no address saved, paying the deposit from the balance is refused with this toast.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Saves a default address through the backend; the pay screen is then started again with
        // the same intent so it loads the saved address.
        call("userAddress/saveUserAddress", "realName", "李四", "phone", "13900000302", "province", "上海市", "city", "上海市",
                "district", "黄浦区", "pointsOfInterest", "人民广场", "detail", "1号楼101", "isDefault", "1");

        LuckyCharmPayActivity pay = start(LuckyCharmPayActivity.class, deposit.getIntent());
        waitFor(() -> pay.binding.addressView.getVisibility() == View.VISIBLE);
        assertEquals("99.0", pay.binding.orderTotal.getText().toString());
        screenshot(pay, "lucky-charm-pay");
        tap(pay.binding.balanceView);
        tap(pay.binding.pay);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "锦鲤审核中".equals(lucky.binding.luckyCharmButton.getText().toString()));
        // The deposit took 99: 1500 − 99 = 1401.
        assertEquals(1401.0, (double) user().get("account"), 0.001);

        record("userLucky", "uid", CouponTest.userId()).put("userStatus", 2);   // the platform's review passed
        // A fresh lucky screen reads the changed review status and offers the package.
        LuckyCharmActivity again = start(LuckyCharmActivity.class, new Intent(app(), LuckyCharmActivity.class));
        waitFor(() -> "支付套餐".equals(again.binding.luckyCharmButton.getText().toString()));
        assertEquals("套餐价格：￥900.0", again.binding.payTotal.getText().toString());
        tap(again.binding.luckyCharmButton);
        LuckyCharmPayActivity rest = next(again, LuckyCharmPayActivity.class);
        // Unlike the deposit screen, the package pay screen hides the address section.
        assertEquals(View.GONE, rest.binding.addressParentView.getVisibility());
        tap(rest.binding.balanceView);
        tap(rest.binding.pay);
        waitFor(() -> "套餐剩余".equals(again.binding.luckyCharmButton.getText().toString()));
        // The package took 900: 1401 − 900 = 501.
        assertEquals(501.0, (double) user().get("account"), 0.001);

        tap(again.binding.luckyCharmButton);
        LuckyCharmMealSurplusActivity meal = next(again, LuckyCharmMealSurplusActivity.class);
        RecyclerView left = meal.binding.luckyCharmMealSurplusRv;
        assertEquals(3, count(left));
        // The first service of the package shows all 10 of its 10 times left.
        assertEquals("10/10", text(item(left, 0), R.id.times));
        // Only the year-and-dash start of the end date is checked, so the test passes on any day.
        assertTrue(meal.binding.endDate.getText().toString().matches("\\d{4}-.*"));
        screenshot(meal, "lucky-charm-meal");
    }

    /** Top up: package or amount, pay type; Alipay answers unpaid and the balance stays. */
    @Test
    public void rechargeIsUnpaidByCard() throws Exception {
        newUser("13900000303");
        RechargeActivity recharge = start(RechargeActivity.class, new Intent(app(), RechargeActivity.class));
        RecyclerView meals = recharge.binding.rechargeMealRv;
        waitFor(() -> count(meals) == 4);
        // A new user's balance starts at 0 and stays there through this test.
        assertEquals("0", recharge.binding.balance.getText().toString());
        tap(recharge.binding.recharge);
        assertEquals("请选择充值套餐或输入充值金额", ShadowToast.getTextOfLatestToast());
        // Picking the second package satisfies the amount check, but the pay type is still
        // missing.
        tap(item(meals, 1));
        tap(recharge.binding.recharge);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        screenshot(recharge, "recharge");
        payByAlipayUnpaid(recharge.binding.aliView, recharge.binding.recharge);
        // The unpaid top-up still leaves a recharge order for the chosen package's 300 with
        // payStatus 0, and the account stays at 0.
        Map<String, Object> order = record("orders", "kind", "recharge");
        assertEquals(300.0, (double) order.get("money"), 0.001);
        assertEquals(0, ((Number) order.get("payStatus")).intValue());
        assertEquals(0.0, (double) user().get("account"), 0.001);

        // The title-bar link opens the balance statement.
        recharge.findViewById(R.id.menu_text).performClick();
        assertNotNull(next(recharge, BalanceBillActivity.class));
    }

    /** Jobs 57, 58: balance statement in three tabs and points statement in two, for the demo user. */
    @Test
    public void balanceAndPointStatements() throws Exception {
        // The demo user is logged in because the three balance tabs must already hold bills.
        loginAs("13800138000");
        BalanceBillActivity balance = start(BalanceBillActivity.class, new Intent(app(), BalanceBillActivity.class));
        // Each of the three tabs must hold at least one bill before the first rows are read.
        waitFor(() -> count(list(balance, BalanceBillFragment.class, 0, R.id.billRv)) >= 1
                && count(list(balance, BalanceBillFragment.class, 1, R.id.billRv)) >= 1
                && count(list(balance, BalanceBillFragment.class, 2, R.id.billRv)) >= 1);
        assertEquals("支付订单202405051000001", text(item(list(balance, BalanceBillFragment.class, 0, R.id.billRv), 0), R.id.remark));
        assertEquals("余额充值", text(item(list(balance, BalanceBillFragment.class, 1, R.id.billRv), 0), R.id.remark));
        assertEquals("充值赠送", text(item(list(balance, BalanceBillFragment.class, 2, R.id.billRv), 0), R.id.remark));
        screenshot(balance, "balance-bill");

        IntegralBillActivity points = start(IntegralBillActivity.class, new Intent(app(), IntegralBillActivity.class));
        RecyclerView got = list(points, IntegralBillFragment.class, 0, R.id.billRv);
        waitFor(() -> count(got) >= 2 && points.binding.integral.getText().length() > 0);
        assertEquals("积分获得", text(item(got, 1), R.id.title));
        // Row 0 carries the amount 1500, and row 1 carries the points-gained title.
        assertEquals("1500", text(item(got, 0), R.id.amount));
        screenshot(points, "point-bill");
    }
}
