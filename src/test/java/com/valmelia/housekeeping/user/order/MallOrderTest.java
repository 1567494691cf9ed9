/*
 * Robolectric tests for points-mall orders. Orders are placed, paid and shipped through backend
 * calls, then the list tabs, the detail page and the tracking page are checked against them.
 * storeOrder builds the server state, and mallList finds a status tab's list fragment and waits
 * for its row count. detail opens an order's page from a bare caller activity and waits for its
 * status label, and confirmDialog taps a button and returns the confirmation dialog it raised.
 * Orders are followed from unpaid or shipped through confirmed receipt to rating, including the
 * server refusing a receipt already confirmed elsewhere.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.comment.OrderIntegralCommentActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.IntegralPayOrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralDetailActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralListFragment;
import com.valmelia.housekeeping.user.ui.view.order.OrderLogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38, 39 and 40: mall (points) orders: list, pay, confirm receipt, detail, delivery tracking. */
public class MallOrderTest extends OrderTestBase {

    /** A mall order of GOODS for the logged-in user; paid from the balance and shipped under NUMBER when given. */
    public static long storeOrder(long address, int goods, int point, String number) throws Exception {
        // The id arrives as a generic JSON Number, so it is narrowed with longValue; num is always
        // 1.
        long id = ((Number) data("order/storePlaceOrder", "{\"productId\":" + goods + ",\"addressId\":" + address
                + ",\"num\":1,\"point\":" + point + "}").get("id")).longValue();
        if (number != null) {
            // Payment comes before shipping, so every shipped order is also a paid one.
            data("order/pay", "{\"orderId\":" + id + ",\"payType\":3}");
            // The carrier is fixed, so each shipped order's labels read as that carrier followed
            // by NUMBER.
            backend.ship(id, "顺丰速运", number);
        }
        return id;
    }

    /** The list of the mall tab for STATUS (100 all, 0, 1, 2), once it holds N rows. */
    public static RecyclerView mallList(OrderActivity a, int status, int n) {
        // Tabs are told apart by their extra_status argument, not by position.
        for (OrderIntegralListFragment f : fragments(a, OrderIntegralListFragment.class)) {
            if (f.getArguments().getInt("extra_status") == status) {
                RecyclerView list = f.getView().findViewById(R.id.integralOrderRv);
                // Waits for an exact count, so a list holding more than N rows does not satisfy it
                // either.
                waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
                return list;
            }
        }
        // Reached only when no fragment carries the requested status.
        throw new AssertionError("no tab " + status);
    }

    static OrderIntegralDetailActivity detail(long id, String status) {
        // A bare, fully set-up Activity acts as the caller, so goIntent has something to start
        // from without the order list.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderIntegralDetailActivity.goIntent(caller, id);
        OrderIntegralDetailActivity a = next(caller, OrderIntegralDetailActivity.class);
        // Returns only once the page shows the expected status, which also means the order data
        // has been bound.
        waitFor(() -> PlaceOrderTest.text(a, R.id.orderStatus).equals(status));
        return a;
    }

    static Dialog confirmDialog(View button) throws Exception {
        // The dialog that was latest before the click is captured and handed to
        // OrderListTest.confirm, whose returned dialog supplies the confirm button.
        Dialog last = ShadowDialog.getLatestDialog();
        click(button);
        return OrderListTest.confirm(last);
    }

    @Test
    public void mallOrdersPayTrackReceiveAndRate() throws Exception {
        long address = userWithAddress("13800138000");
        storeOrder(address, 3, 0, "SF1001"); // 39.9 + postage 6
        // The unpaid order is placed second yet sits in row 0, so the list puts the newest order
        // first.
        storeOrder(address, 1, 0, null);
        OrderActivity a = OrderListTest.orders(OrderActivity.ORDER_TYPE_INTEGRAL, 0);
        RecyclerView all = mallList(a, 100, 2);
        assertEquals("待付款", OrderListTest.text(row(all, 0), R.id.orderStatus));
        assertEquals("￥19.9", OrderListTest.text(row(all, 0), R.id.total));
        assertEquals("待收货", OrderListTest.text(row(all, 1), R.id.orderStatus));
        // 45.9 is 39.9 plus 6 postage for the shipped order; the unpaid one above shows 19.9.
        assertEquals("￥45.9", OrderListTest.text(row(all, 1), R.id.total));
        assertEquals("顺丰速运 SF1001", OrderListTest.text(row(all, 1), R.id.logistics));
        screenshot(a, "order-mall-list");

        click(row(all, 0).findViewById(R.id.payOrder));
        // The pay page shows the same amount without the currency sign.
        assertEquals("19.9", PlaceOrderTest.text(next(a, IntegralPayOrderActivity.class), R.id.payTotal));
        click(row(all, 1).findViewById(R.id.lookLogistics));
        assertEquals(OrderLogisticsActivity.class.getName(), OrderDetailTest.started(a));
        // The shipped order's confirm-receipt button raises a dialog, and its confirm button sends
        // the receipt.
        click(confirmDialog(row(all, 1).findViewById(R.id.confirmComplete)).findViewById(R.id.confirm));
        waitFor(() -> "收货完成".equals(ShadowToast.getTextOfLatestToast()));
        // After receipt the order moves into status tab 2, which must then hold exactly one row.
        RecyclerView toRate = mallList(a, 2, 1); // 待评价
        // The all tab must still hold both orders; waiting on it again lets its rows refresh
        // before row 1's new status is read.
        mallList(a, 100, 2);
        assertEquals("待评价", OrderListTest.text(row(all, 1), R.id.orderStatus));
        click(row(toRate, 0).findViewById(R.id.comment));
        assertEquals(OrderIntegralCommentActivity.class.getName(), OrderDetailTest.started(a));
        click(row(all, 1));
        assertEquals(OrderIntegralDetailActivity.class.getName(), OrderDetailTest.started(a));
    }

    @Test
    public void mallOrderDetailConfirmsReceiptAndOffersTheNextStep() throws Exception {
        long address = userWithAddress("13800138000");
        long shipped = storeOrder(address, 3, 0, "SF1002");
        OrderIntegralDetailActivity a = detail(shipped, "待收货");
        assertEquals("赵六", PlaceOrderTest.text(a, R.id.name));
        assertEquals("真空压缩收纳袋 8件套", PlaceOrderTest.text(a, R.id.good_name));
        assertEquals("顺丰速运 SF1002", PlaceOrderTest.text(a, R.id.logistics));
        assertEquals("￥6", PlaceOrderTest.text(a, R.id.postPrice));
        // The rating button stays hidden until receipt is confirmed.
        assertEquals(View.GONE, a.findViewById(R.id.comment).getVisibility());
        screenshot(a, "order-mall-detail");
        click(a.findViewById(R.id.orderSnView));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the order number shown on the page.
        assertEquals(PlaceOrderTest.text(a, R.id.orderSn), clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(confirmDialog(a.findViewById(R.id.complete)).findViewById(R.id.confirm));
        waitFor(() -> PlaceOrderTest.text(a, R.id.orderStatus).equals("待评价"));
        assertEquals("收货完成", ShadowToast.getTextOfLatestToast());
        // Confirming receipt reveals the completion date row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.completeDateView).getVisibility());
        click(a.findViewById(R.id.comment));
        assertEquals(OrderIntegralCommentActivity.class.getName(), OrderDetailTest.started(a));
    }

    @Test
    public void mallDetailByStatusPointsAndAStaleReceipt() throws Exception {
        long address = userWithAddress("13800138000");
        // 500 points are applied to an unpaid order of goods 1.
        long unpaid = storeOrder(address, 1, 500, null);
        OrderIntegralDetailActivity a = detail(unpaid, "待付款");
        assertEquals(View.VISIBLE, a.findViewById(R.id.payOrder).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lookLogisticsView).getVisibility());
        // Points appear as a negative amount, yet the pay page below still asks for 19.9.
        assertEquals("-￥500", PlaceOrderTest.text(a, R.id.point));
        // Goods 1 has no postage, so the postage row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.postPriceView).getVisibility());
        click(a.findViewById(R.id.payOrder));
        assertEquals("19.9", PlaceOrderTest.text(next(a, IntegralPayOrderActivity.class), R.id.payTotal));

        // paid, not yet shipped: nothing to do; received elsewhere meanwhile: the server refuses a second receipt
        data("order/pay", "{\"orderId\":" + unpaid + ",\"payType\":3}");
        // The order was paid through the API, not the UI, so a fresh detail page is opened to see
        // the new status.
        OrderIntegralDetailActivity paid = detail(unpaid, "待发货");
        // No receipt button is offered before shipping.
        assertEquals(View.GONE, paid.findViewById(R.id.complete).getVisibility());
        long shipped = storeOrder(address, 6, 0, "YT2001");
        OrderIntegralDetailActivity s = detail(shipped, "待收货");
        // Receipt is confirmed through the API while the page still shows the shipped status, so
        // the tap that follows reaches a server that has already moved the order on.
        api("order/confirmReceipt", "{\"storeOrderId\":" + shipped + "}");
        click(confirmDialog(s.findViewById(R.id.complete)).findViewById(R.id.confirm));
        // The server's refusal reaches the user as a toast.
        waitFor(() -> "订单当前状态不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trackDelivery() throws Exception {
        long address = userWithAddress("13800138000");
        long shipped = storeOrder(address, 3, 0, "SF1003");
        OrderIntegralDetailActivity detail = detail(shipped, "待收货");
        click(detail.findViewById(R.id.lookLogistics));
        OrderLogisticsActivity a = next(detail, OrderLogisticsActivity.class);
        RecyclerView steps = a.findViewById(R.id.logisticsRv);
        // The tracking list holds two steps, and the newest is row 0.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) steps.getAdapter()).getData().size() == 2);
        assertEquals("顺丰速运 SF1003", PlaceOrderTest.text(a, R.id.logistics));
        TextView latest = row(steps, 0).findViewById(R.id.desc);
        assertEquals("【顺丰速运】快件已揽收", latest.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), latest.getCurrentTextColor()); // the newest step stands out
        assertEquals("商家已接单，正在备货", OrderListTest.text(row(steps, 1), R.id.desc));
        screenshot(a, "order-logistics");
        click(a.findViewById(R.id.copy));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text joins carrier and number with a colon, while the label on the page joins
        // them with a space.
        assertEquals("顺丰速运:SF1003", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
