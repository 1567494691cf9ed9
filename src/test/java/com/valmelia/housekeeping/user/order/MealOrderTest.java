/*
 * Drives the order screens under Robolectric to check meal (package) orders: the tab lists,
 * refunding a bought meal, booking a visit from one, and how the server's state rules show up in
 * the list. Each test first buys two meals through the backend helpers. It then opens my orders on
 * the meal page and waits on mealList until the tab holds the expected rows before it clicks
 * anything. The helpers book and mealList serve the later tests. Assertions read text and
 * visibility from rows laid out by row, and read toasts, dialogs and started intents from
 * Robolectric shadows.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.ui.view.order.MealServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderMealListFragment;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 36 and 37: meal (package) orders: refund one, book a visit from another. */
public class MealOrderTest extends OrderTestBase {

    /** The list of the meal tab for STATUS (100 all, 1, 2, 3, 4), once it holds N rows. */
    static RecyclerView mealList(OrderActivity a, int status, int n) {
        // Walks every OrderMealListFragment under the activity, nested ones included, and takes
        // the one whose "extra_order_status" argument equals status. The wait is for exactly n
        // rows, so calling this again after a reload blocks until the refreshed data has that
        // size.
        for (OrderMealListFragment f : fragments(a, OrderMealListFragment.class)) {
            if (f.getArguments().getInt("extra_order_status") == status) {
                RecyclerView list = f.getView().findViewById(R.id.mealOrderRv);
                waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
                return list;
            }
        }
        // Fails the test with the status that no tab carried.
        throw new AssertionError("no tab " + status);
    }

    /** The demo user buys the 10-visit cleaning meal twice (paid from the balance). */
    static void twoMeals() throws Exception {
        // Logs the user in and saves one address; both meal orders below reuse its id.
        long address = userWithAddress("13800138000");
        for (int i = 0; i < 2; i++) {
            // The meal line is serviceId 9 with no normId; placeOrder answers the prepared order,
            // whose id the pay call needs.
            PrepareOrder o = placeOrder(address, "[{\"serviceId\":9,\"num\":1}]");
            // Each order is paid right after it is placed, so both rows in the all tab are bought
            // meals. One test can then act on row 0 and leave row 1 untouched.
            data("order/pay", "{\"orderId\":" + o.getId() + ",\"payType\":3}");
        }
    }

    /**
     * Clicks the booking button of the given row, follows the launch to the meal booking screen,
     * and opens the time chooser. It checks that the started intent targets
     * ChooseServiceTimeActivity and sends back RESULT_OK with "extra_time". It does not place the
     * order; the caller clicks placeOrder itself.
     */
    static MealServicePlaceOrderActivity book(OrderActivity a, RecyclerView list, int row, String time) throws Exception {
        click(row(list, row).findViewById(R.id.needService));
        MealServicePlaceOrderActivity m = next(a, MealServicePlaceOrderActivity.class);
        click(m.findViewById(R.id.serviceTimeView));
        Intent chooseTime = shadowOf(m).getNextStartedActivity();
        assertEquals(ChooseServiceTimeActivity.class.getName(), chooseTime.getComponent().getClassName());
        // receiveResult hands the intent to the screen as if the chooser had returned; the extra
        // key must be the one the screen reads.
        shadowOf(m).receiveResult(chooseTime, Activity.RESULT_OK, new Intent().putExtra("extra_time", time));
        return m;
    }

    /**
     * Refunds the first meal and checks the list before and after: usage count, status, total 890,
     * and afterwards the refunded status, the hidden booking button and a balance rise of 890
     * (0.001 tolerance for the double).
     */
    @Test
    public void mealOrdersListAndRefund() throws Exception {
        twoMeals();
        // Read after both payments, so the only later change is the refund.
        double before = balance();
        // Type 3 opens my orders on the meal page (OrderListTest checks it lands on page 1).
        OrderActivity a = OrderListTest.orders(3, 0);
        RecyclerView all = mealList(a, 100, 2);
        assertEquals("套餐次数：0/10", OrderListTest.text(row(all, 1), R.id.mealTimes));
        assertEquals("进行中", OrderListTest.text(row(all, 1), R.id.orderStatus));
        assertEquals("合计：￥890", OrderListTest.text(row(all, 1), R.id.total));
        screenshot(a, "order-meal-list");

        // Kept so that confirm waits for a dialog newer than this one and does not return a dialog
        // left from earlier.
        Dialog last = ShadowDialog.getLatestDialog();
        click(row(all, 0).findViewById(R.id.mealRefund));
        click(OrderListTest.confirm(last).findViewById(R.id.confirm));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Called only for its wait, which blocks until the reloaded adapter again holds two rows;
        // the rows of all are then read fresh.
        mealList(a, 100, 2); // reloaded
        assertEquals("已退款", OrderListTest.text(row(all, 0), R.id.orderStatus));
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.needService).getVisibility());
        assertEquals(before + 890, balance(), 0.001);
    }

    /**
     * Books a visit from the second meal: the screen refuses to place without a time, then takes a
     * time, a remark and two pictures, and finishes on success. The list, the backend and the
     * visit's detail screen then all show one use.
     */
    @Test
    public void bookAVisitFromABoughtMeal() throws Exception {
        twoMeals();
        OrderActivity a = OrderListTest.orders(3, 0);
        RecyclerView all = mealList(a, 100, 2);
        click(row(all, 1).findViewById(R.id.needService));
        MealServicePlaceOrderActivity m = next(a, MealServicePlaceOrderActivity.class);
        assertEquals("日常保洁 10次套餐", PlaceOrderTest.text(m, R.id.serviceName));
        assertEquals("赵六", PlaceOrderTest.text(m, R.id.name));
        click(m.findViewById(R.id.placeOrder));
        // Placing with no time chosen is refused by toast before any request.
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        click(m.findViewById(R.id.serviceTimeView));
        Intent chooseTime = shadowOf(m).getNextStartedActivity();
        assertEquals(ChooseServiceTimeActivity.class.getName(), chooseTime.getComponent().getClassName());
        shadowOf(m).receiveResult(chooseTime, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-03-01 10:00:00"));
        // The chosen time is shown on the screen exactly as it was returned.
        assertEquals("2030-03-01 10:00:00", PlaceOrderTest.text(m, R.id.recentTime));
        ((TextView) m.findViewById(R.id.remark)).setText("钥匙在门卫");
        // Row 0 of the remark image list opens the picture picker; its intent is popped on the
        // next line so it does not leak into later started-activity checks.
        click(row(m.findViewById(R.id.remarkImageRv), 0));
        shadowOf(m).getNextStartedActivity(); // the picker
        // The picker's result goes through PictureSelectionConfig's static listener, here with two
        // pictures built by PlaceOrderTest.picture.
        PictureSelectionConfig.listener.onResult(Arrays.asList(PlaceOrderTest.picture("5"), PlaceOrderTest.picture("6")));
        screenshot(m, "order-meal-book");
        click(m.findViewById(R.id.placeOrder));
        // The screen finishes only once the order is accepted, so waiting on isFinishing waits for
        // the server's answer.
        waitFor(m::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());

        // the list counts the visit and no longer offers a refund; the visit is a paid service order of the meal
        waitFor(() -> all.getAdapter().getItemCount() > 1 && OrderListTest.text(row(all, 1), R.id.mealTimes).equals("套餐次数：1/10"));
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.mealRefund).getVisibility());
        // Booking adds a service order, not a meal, so the meal page still lists two records.
        assertEquals(2, ((List<?>) data("order/pageServiceMeal", "{}").get("records")).size());
        // The first record of the service-order page is taken as the visit just booked.
        Map<String, Object> visit = (Map<String, Object>) ((List<?>) data("order/pageServiceOrder", "{}").get("records")).get(0);
        assertEquals("钥匙在门卫", visit.get("remark"));
        // The pictures come back as one comma-separated string; two pictures give two parts.
        assertEquals(2, ((String) visit.get("img")).split(",").length);
        // Opens the visit's detail screen and waits until it shows the not-yet-accepted status; it
        // carries the same usage count as the list.
        OrderServiceDetailActivity detail = OrderDetailTest.detail(((Number) visit.get("id")).longValue(), "待接单");
        assertEquals("套餐次数：1/10", PlaceOrderTest.text(detail, R.id.mealTimes));
    }

    /**
     * Checks the server's meal rules through the list. A meal refunded behind the screen's back
     * refuses both refund and booking with the server's message, a meal used ten times moves to
     * the done tab with booking hidden, and the refunded one sits in tab 3.
     */
    @Test
    public void mealStateRulesRefundUseAndTabs() throws Exception {
        twoMeals();
        OrderActivity a = OrderListTest.orders(3, 0);
        RecyclerView all = mealList(a, 100, 2);
        // refunded meanwhile elsewhere: refund and booking are refused with the server's word
        List<?> meals = (List<?>) data("order/pageServiceMeal", "{}").get("records");
        // The test relies on the meal page listing meals in the same order as the list rows, so
        // first is the meal in row 0.
        long first = ((Number) ((Map<?, ?>) meals.get(0)).get("id")).longValue(), second = ((Number) ((Map<?, ?>) meals.get(1)).get("id")).longValue();
        // Refunded through the API, so the screen still shows row 0 as refundable and the click
        // below reaches the server's refusal.
        api("order/refundServiceMeal", "{\"id\":" + first + "}");
        Dialog last = ShadowDialog.getLatestDialog();
        click(row(all, 0).findViewById(R.id.mealRefund));
        click(OrderListTest.confirm(last).findViewById(R.id.confirm));
        waitFor(() -> "该套餐不能退款".equals(ShadowToast.getTextOfLatestToast()));
        // book sets a time on the refunded meal's booking screen; placing is then refused by the
        // server, and the screen stays open.
        MealServicePlaceOrderActivity m = book(a, all, 0, "2030-03-02 10:00:00");
        click(m.findViewById(R.id.placeOrder));
        waitFor(() -> "该套餐不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!m.isFinishing());

        // the last visit uses the meal up: done, nothing more to book
        for (int i = 0; i < 10; i++)
            api("order/useServiceMeal", "{\"id\":" + second + ",\"serviceTime\":\"2030-04-0" + (i % 9 + 1) + " 10:00:00\"}");
        // After ten uses through the API a fresh orders screen is opened so the tabs load the new
        // state. The service day is i % 9 + 1, which keeps it one digit: i 8 gives day 9 and i 9
        // gives day 1 again.
        OrderActivity again = OrderListTest.orders(3, 0);
        // Tab 1 should now be empty, while tab 2 holds the used-up meal with 10/10 and no booking
        // button.
        mealList(again, 1, 0);
        RecyclerView done = mealList(again, 2, 1);
        assertEquals("已完成", OrderListTest.text(row(done, 0), R.id.orderStatus));
        assertEquals("套餐次数：10/10", OrderListTest.text(row(done, 0), R.id.mealTimes));
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.needService).getVisibility());
        assertEquals("已退款", OrderListTest.text(row(mealList(again, 3, 1), 0), R.id.orderStatus));
    }
}
