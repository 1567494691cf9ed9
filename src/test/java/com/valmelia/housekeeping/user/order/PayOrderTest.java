/*
 * Checks the service pay screen and the pay-success screen under Robolectric. In the pay screen,
 * no method chosen is refused, Alipay and WeChat each end in a fail dialog, and balance pays and
 * opens the success screen. It also checks the countdown, the refusal of too small a balance, and
 * the switch to the order detail once the 15-minute window has passed. payScreen opens the pay
 * screen from a bare caller, and closeFailDialog waits for and dismisses the fail dialog. Payment
 * outcomes are checked against balance read through the backend helpers.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePaySuccessActivity;
import com.valmelia.housekeeping.user.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Jobs 31 and 32: pay a service order (Alipay and WeChat answer unpaid here, balance pays) and the success screen. */
public class PayOrderTest extends OrderTestBase {

    /**
     * orderId null stands for opening right after placing, where the countdown shows; a string id
     * stands for opening from an order list, where the tests expect it hidden.
     */
    static ServiceConfirmPayActivity payScreen(PrepareOrder order, String orderId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceConfirmPayActivity.goIntent(caller, order, orderId, 0);
        return next(caller, ServiceConfirmPayActivity.class);
    }

    /** Waits for the pay-fail dialog and closes it. */
    static void closeFailDialog(Dialog before) throws InterruptedException {
        // Waits for a dialog newer than before that is showing, presses its confirm button, and
        // requires it to be closed afterwards.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog failed = ShadowDialog.getLatestDialog();
        click(failed.findViewById(R.id.confirm));
        assertTrue(!failed.isShowing());
    }

    @Test
    public void payByAlipayWechatThenBalance() throws Exception {
        long address = userWithAddress("13800138000");
        double before = balance();
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":1,\"normId\":12,\"num\":1},{\"serviceId\":4,\"normId\":41,\"num\":2}]");
        ServiceConfirmPayActivity pay = payScreen(order, null);
        // Worked total: one line at 139 plus two at 89 gives 317, shown as a double.
        assertEquals("317.0", PlaceOrderTest.text(pay, R.id.price)); // 139 + 2 x 89
        assertEquals(View.VISIBLE, pay.findViewById(R.id.surplusTime).getVisibility());

        click(pay.findViewById(R.id.pay));
        // Paying before a method is picked is refused by toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // past Alipay's duplicate-request window after boot
        click(pay.findViewById(R.id.aliView));
        click(pay.findViewById(R.id.pay));
        closeFailDialog(ShadowDialog.getLatestDialog());

        click(pay.findViewById(R.id.wechatView));
        click(pay.findViewById(R.id.pay));
        // WeChat pay launches its activity from the application context, so the test peeks there
        // until it appears.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Taken after the launch and before the callback, so the fail dialog raised by the
        // callback counts as new.
        Dialog last = ShadowDialog.getLatestDialog();
        // The intent is replayed into WXPayEntryActivity through start, acting as the app's return
        // from WeChat.
        start(WXPayEntryActivity.class, shadowOf(app()).getNextStartedActivity());
        closeFailDialog(last);
        // The window is 15 minutes; after the 4-second idle and the clicks less than that remains,
        // so the minutes read 14.
        assertTrue(PlaceOrderTest.text(pay, R.id.surplusTime).startsWith("确认支付时间：14:"));
        screenshot(pay, "order-pay");

        click(pay.findViewById(R.id.balanceView));
        click(pay.findViewById(R.id.pay));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        next(pay, ServicePaySuccessActivity.class);
        // Balance pay takes the full 317 from the account.
        assertEquals(before - 317, balance(), 0.001);
    }

    @Test
    public void paySuccessLeadsToOrderDetailOrMain() throws Exception {
        long address = userWithAddress("13800138000");
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":7,\"num\":1}]");
        data("order/pay", "{\"orderId\":" + order.getId() + ",\"payType\":3}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the success screen for an order already paid from the balance, with the id passed
        // as a string.
        ServicePaySuccessActivity.goIntent(caller, String.valueOf(order.getId()), 0);
        ServicePaySuccessActivity success = next(caller, ServicePaySuccessActivity.class);
        assertEquals("查看订单", PlaceOrderTest.text(success, R.id.orderDetail));
        screenshot(success, "order-pay-success");

        click(success.findViewById(R.id.goMain));
        // Going home starts MainActivity; the intent is popped so the next launch read is the
        // order detail.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        click(success.findViewById(R.id.orderDetail));
        OrderServiceDetailActivity detail = next(success, OrderServiceDetailActivity.class);
        waitFor(() -> PlaceOrderTest.text(detail, R.id.orderStatus).equals("待接单"));
        // Opening the order detail also finishes the success screen.
        assertTrue(success.isFinishing());
    }

    @Test
    public void payRulesTimeLimitBalanceAndOrderId() throws Exception {
        long address = userWithAddress("13911110031"); // balance 0
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":1,\"normId\":11,\"num\":1}]");

        // from an order list (order id given): no countdown; the balance is refused
        ServiceConfirmPayActivity pay = payScreen(order, String.valueOf(order.getId()));
        assertEquals(View.GONE, pay.findViewById(R.id.surplusTime).getVisibility());
        click(pay.findViewById(R.id.balanceView));
        click(pay.findViewById(R.id.pay));
        waitFor(() -> "余额不足，当前余额0.0元".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());

        // 16 minutes after the order was made the pay screen gives way to the order detail
        order.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 16 * 60 * 1000)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // This goIntent takes no order id; the screen is then built with create() only, since the
        // timeout is handled there.
        ServiceConfirmPayActivity.goIntent(caller, order, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ServiceConfirmPayActivity late = Robolectric.buildActivity(ServiceConfirmPayActivity.class, intent).create().get();
        // On the stale order the screen toasts the timeout, finishes itself and starts the order
        // detail.
        assertEquals("支付已超时", ShadowToast.getTextOfLatestToast());
        assertTrue(late.isFinishing());
        Intent detail = shadowOf(late).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(OrderServiceDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the countdown's end also leads there
        ServiceConfirmPayActivity waiting = payScreen(placeOrder(address, "[{\"serviceId\":2,\"normId\":21,\"num\":1}]"), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("订单支付超时", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderServiceDetailActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }
}
