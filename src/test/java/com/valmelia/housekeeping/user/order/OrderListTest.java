/*
 * Checks my orders: which top page and sub-tab the screen opens on, the mall page being dropped
 * when Constant.isVerify is set, and service orders by status with their row actions. These
 * actions are pay, cancel with or without a reason, confirm completion, comment and buy again,
 * plus the block on finishing while a price difference is unpaid. orders opens the screen from a
 * bare caller and serviceList finds a status tab and waits for its rows. text and confirm read a
 * view's text and wait for a new dialog; the other order tests reuse all four.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.comment.OrderServiceCommentActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderFragment;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceListFragment;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 33 and 34: my orders with their tabs, and service orders by status with their actions. */
public class OrderListTest extends OrderTestBase {

    /** Opens my orders as the "My" page does: type 1 service, sub-tab INDEX. */
    public static OrderActivity orders(int type, int index) {
        // Starts OrderActivity from a throwaway caller with goIntent and returns the built screen.
        // The tests show type 1 landing on page 0 and type 3 on page 1.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.goIntent(caller, type, index);
        return next(caller, OrderActivity.class);
    }

    /** The list of the service-order tab for STATUS (100 all, 0, 1, -1, 5), once loaded with at least N rows. */
    public static RecyclerView serviceList(OrderActivity a, int status, int n) {
        // Picks the OrderServiceListFragment whose "extra_status" argument equals status. Unlike
        // mealList it waits for at least n rows, so it returns as soon as enough have loaded.
        for (OrderServiceListFragment f : fragments(a, OrderServiceListFragment.class)) {
            if (f.getArguments().getInt("extra_status") == status) {
                RecyclerView list = f.getView().findViewById(R.id.serviceOrderRv);
                // BaseQuickAdapter is named in full because this file does not import it.
                waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= n);
                return list;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    static String text(View row, int id) {
        // The view under id must be a TextView, or the cast throws.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    static Dialog confirm(Dialog before) throws InterruptedException {
        // Waits for a dialog that is both newer than before and showing, so a dismissed or older
        // dialog is never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myOrdersOpensOnTheTabAsked() throws Exception {
        long address = userWithAddress("13911110033");
        placeOrder(address, "[{\"serviceId\":1,\"normId\":11,\"num\":1}]");
        placeOrder(address, "[{\"serviceId\":5,\"num\":1}]");
        // Index 1 selects the unpaid sub-tab, whose status is 0; both unplaced-paid orders land
        // there.
        OrderActivity a = orders(1, 1); // "待付款"
        ViewPager top = fragments(a, OrderFragment.class).get(0).getView().findViewById(R.id.viewPager);
        assertEquals(3, top.getAdapter().getCount()); // 服务订单, 套餐订单, 商城订单
        assertEquals(0, top.getCurrentItem());
        RecyclerView unpaid = serviceList(a, 0, 2);
        assertEquals("￥158", text(row(unpaid, 0), R.id.priceTotal)); // 油烟机深度清洗
        assertEquals("待支付", text(row(unpaid, 1), R.id.orderStatus));
        screenshot(a, "order-list-service");

        OrderActivity meals = orders(3, 0);
        // Type 3 opens on the second top page.
        assertEquals(1, ((ViewPager) fragments(meals, OrderFragment.class).get(0).getView().findViewById(R.id.viewPager)).getCurrentItem());
        // Constant.isVerify is static and shared by every test; the finally puts it back so later
        // tests see all three pages.
        Constant.isVerify = true; // in review the mall tab is hidden
        try {
            assertEquals(2, ((ViewPager) fragments(orders(1, 0), OrderFragment.class).get(0).getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        } finally {
            Constant.isVerify = false;
        }
    }

    @Test
    public void serviceOrdersCancelPayFinishCommentBuyAgain() throws Exception {
        long address = userWithAddress("13800138000");
        // This order is paid and moved to status 4. The unpaid one placed below becomes row 0 of
        // the all tab and this one row 1.
        PrepareOrder done = placeOrder(address, "[{\"serviceId\":7,\"num\":1},{\"serviceId\":4,\"normId\":42,\"num\":1}]"); // 柜机
        data("order/pay", "{\"orderId\":" + done.getId() + ",\"payType\":3}");
        backend.merchant(done.getId(), 4, 0, null);
        placeOrder(address, "[{\"serviceId\":1,\"normId\":11,\"num\":1}]");
        OrderActivity a = orders(1, 0);
        RecyclerView all = serviceList(a, 100, 2);

        // The pay button on the unpaid row starts the pay screen; its intent is only inspected,
        // not run.
        click(row(all, 0).findViewById(R.id.pay_order));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceConfirmPayActivity.class.getName(), pay.getComponent().getClassName());

        Dialog before = ShadowDialog.getLatestDialog();
        // An unpaid order is cancelled through a plain confirm dialog with no reason. The
        // cancelled tab (-1) then shows the user-cancel prefix with the empty-reason text.
        click(row(all, 0).findViewById(R.id.cancel_order));
        click(confirm(before).findViewById(R.id.confirm));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView cancelled = serviceList(a, -1, 1);
        waitFor(() -> text(row(cancelled, 0), R.id.cancelReason).equals("用户取消：无"));

        // The button is looked up before the click because the list reloads after the confirm.
        View finish = row(all, 1).findViewById(R.id.confirm_complete);
        assertEquals("待完成", text(row(all, 1), R.id.orderStatus));
        before = ShadowDialog.getLatestDialog();
        click(finish);
        click(confirm(before).findViewById(R.id.confirm));
        waitFor(() -> "确认成功，赶快去评价一下吧".equals(ShadowToast.getTextOfLatestToast()));
        // Status 5 is the tab for orders awaiting a rating.
        RecyclerView toRate = serviceList(a, 5, 1);
        waitFor(() -> text(row(toRate, 0), R.id.orderStatus).equals("待评价"));
        // Each order row holds a nested list of its goods; the second item's comment button must
        // show and opens the comment screen.
        RecyclerView goods = row(toRate, 0).findViewById(R.id.serviceOrderGoodRv);
        assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.comment).getVisibility());
        click(row(goods, 1).findViewById(R.id.comment));
        assertEquals(OrderServiceCommentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // rated: done, and it can be bought again
        Map<String, Object> item = (Map<String, Object>) ((List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + done.getId() + "}").get("userOrderItems")).get(0);
        // Both items are rated through the API, since the order counts as completed only after
        // every item is rated. A new orders screen is then opened to load that state.
        Map<String, Object> item2 = (Map<String, Object>) ((List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + done.getId() + "}").get("userOrderItems")).get(1);
        for (Map<String, Object> i : List.of(item, item2))
            api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) i.get("id")).longValue() + ",\"star\":5,\"comment\":\"好\"}");
        OrderActivity again = orders(1, 0);
        RecyclerView list = serviceList(again, 100, 2);
        assertEquals("已完成", text(row(list, 1), R.id.orderStatus));
        click(row(list, 1).findViewById(R.id.buy_again));
        ServicePlaceOrderActivity order = next(again, ServicePlaceOrderActivity.class);
        // the same lines, the 柜机 SKU kept: priced as the order was charged (68 + 139 + visit fee 20), not as the plain service
        waitFor(() -> !PlaceOrderTest.text(order, R.id.payPrice).isEmpty());
        // The rebuy screen's price must equal the money of the original prepared order, formatted
        // by StringUtils.moneyFormat.
        assertEquals("￥" + StringUtils.moneyFormat(done.getMoney()), PlaceOrderTest.text(order, R.id.payPrice));
    }

    /**
     * A merchant price difference of 50 blocks finishing that order until it is paid, and the pay
     * screen then asks for just the difference. A paid order is cancelled through a reason dialog
     * showing its refund amount; the server stores the chosen reason and the balance goes up by
     * 139.
     */
    @Test
    public void paidCancelAsksReasonAndUnpaidAddPriceBlocksFinish() throws Exception {
        long address = userWithAddress("13800138000");
        PrepareOrder extra = placeOrder(address, "[{\"serviceId\":2,\"normId\":21,\"num\":1}]");
        data("order/pay", "{\"orderId\":" + extra.getId() + ",\"payType\":3}");
        // Status 4 with an amount of 50 and a note sets a price difference on the
        // awaiting-completion order.
        backend.merchant(extra.getId(), 4, 50, "多加一个房间");
        PrepareOrder paid = placeOrder(address, "[{\"serviceId\":1,\"normId\":12,\"num\":1}]");
        data("order/pay", "{\"orderId\":" + paid.getId() + ",\"payType\":3}");
        double before = balance();
        // Sub-tab index 2 is the tab whose status is 1; both orders are in it.
        OrderActivity a = orders(1, 2); // "待完成"
        RecyclerView list = serviceList(a, 1, 2);

        // The description repeats the difference as a double, so 50 is shown as "50.0".
        assertEquals("商家发起补差价，差价金额：￥50.0", text(row(list, 1), R.id.status_desc));
        click(row(list, 1).findViewById(R.id.confirm_complete));
        // Confirming completion is refused by toast while the difference is unpaid.
        assertEquals("差价未支付", ShadowToast.getTextOfLatestToast());
        click(row(list, 1).findViewById(R.id.add_price));
        ServiceConfirmPayActivity pay = next(a, ServiceConfirmPayActivity.class);
        // The pay screen asks for the difference only, and shows no countdown.
        assertEquals("50.0", PlaceOrderTest.text(pay, R.id.price));
        assertEquals(View.GONE, pay.findViewById(R.id.surplusTime).getVisibility());

        // a paid order is cancelled with a reason and refunded
        Dialog last = ShadowDialog.getLatestDialog();
        click(row(list, 0).findViewById(R.id.cancel_order));
        Dialog reason = confirm(last);
        // The refund offered equals the 139 that was paid for this order.
        assertEquals("￥139.0", ((android.widget.TextView) reason.findViewById(R.id.refundAmount)).getText().toString());
        Spinner spinner = reason.findViewById(R.id.spinner);
        spinner.setSelection(1);
        reason.findViewById(R.id.submit).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = data("order/serviceOrderDetail", "{\"orderId\":" + paid.getId() + "}");
        // The backend keeps the spinner's chosen item as the order's refuseReason.
        assertEquals(spinner.getItemAtPosition(1), order.get("refuseReason"));
        assertEquals(before + 139, balance(), 0.001);
    }
}
