/*
 * Checks the service-order detail screen against orders placed, paid and moved on through the
 * backend helpers. It covers changing the time, opening chat and the report screen, cancelling
 * with a reason and refund, and which buttons each status shows, up to rebuying a rated order.
 * detail opens the screen from a bare caller activity and waits for its status text, and started
 * reads which activity a click launched; MealOrderTest also uses detail. After each status change
 * made with backend.merchant, the screen is reopened so it loads the order fresh.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A service order's detail: change the time, contact the merchant, report, cancel, finish, pay. */
public class OrderDetailTest extends OrderTestBase {

    /**
     * A throwaway Activity serves as the caller of goIntent, which takes the order id as a string.
     * next then builds the started screen, and the poll on orderStatus makes sure the detail has
     * loaded before any assertion.
     */
    static OrderServiceDetailActivity detail(long orderId, String status) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderServiceDetailActivity.goIntent(caller, String.valueOf(orderId));
        OrderServiceDetailActivity a = next(caller, OrderServiceDetailActivity.class);
        waitFor(() -> PlaceOrderTest.text(a, R.id.orderStatus).equals(status));
        return a;
    }

    /**
     * Pops the next started intent, so each call consumes one launch; it answers null when nothing
     * was started.
     */
    static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void detailChangesTimeContactsReportsAndCancels() throws Exception {
        long address = userWithAddress("13800138000");
        // Two lines whose total the screen shows as 428, and which the cancel later refunds in
        // full.
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":1,\"normId\":11,\"num\":1},{\"serviceId\":2,\"normId\":21,\"num\":1}]");
        data("order/pay", "{\"orderId\":" + order.getId() + ",\"payType\":3}");
        // Read after paying, so cancelling shows up as exactly +428.
        double before = balance();
        OrderServiceDetailActivity a = detail(order.getId(), "待接单");
        assertEquals("￥428", PlaceOrderTest.text(a, R.id.priceTotal));
        assertEquals("赵六", PlaceOrderTest.text(a, R.id.name));
        screenshot(a, "order-detail");

        click(a.findViewById(R.id.serviceTimeUpdate));
        Intent chooseTime = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseServiceTimeActivity.class.getName(), chooseTime.getComponent().getClassName());
        shadowOf(a).receiveResult(chooseTime, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-02-01 09:00:00"));
        // The screen shows the new time without the year, from month and day on, so the check is a
        // prefix match and it waits until the update has been applied.
        waitFor(() -> PlaceOrderTest.text(a, R.id.serviceTime).startsWith("02-01 09:00"));
        assertEquals("修改时间成功", ShadowToast.getTextOfLatestToast());

        // Granted on the application shadow before the contact click, so the chat launch is not
        // held up by permission requests.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.contactService));
        // The chat launch arrives later, so the test waits with peek, which leaves the intent for
        // started to pop.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), started(a));
        click(a.findViewById(R.id.orderReport));
        assertEquals("com.valmelia.housekeeping.user.ui.view.report.OrderServiceReportActivity", started(a));

        // Kept so that the wait below sees the cancel-reason dialog as a new one.
        Dialog last = ShadowDialog.getLatestDialog();
        click(a.findViewById(R.id.cancelOrder));
        waitFor(() -> ShadowDialog.getLatestDialog() != last);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.spinner)).setSelection(2);
        // Submitted with performClick directly; unlike click, neither a pause nor a true result is
        // required.
        reason.findViewById(R.id.submit).performClick();
        waitFor(() -> PlaceOrderTest.text(a, R.id.orderStatus).equals("已退单"));
        // The shown reason is the cancel prefix followed by the spinner item at position 2.
        assertEquals("用户取消：" + ((Spinner) reason.findViewById(R.id.spinner)).getSelectedItem(), PlaceOrderTest.text(a, R.id.cancelReason));
        assertEquals(before + 428, balance(), 0.001);
    }

    /**
     * Walks one order through unpaid, in service, awaiting completion and rated, checking the
     * buttons at each step. The pay button leads to a pay screen for 278.0, confirming completion
     * moves the order to awaiting rating, and buy-again prices the new order at what the old one
     * cost.
     */
    @Test
    public void detailButtonsFollowTheStatus() throws Exception {
        long address = userWithAddress("13800138000");
        PrepareOrder unpaid = placeOrder(address, "[{\"serviceId\":4,\"normId\":42,\"num\":2}]");
        OrderServiceDetailActivity a = detail(unpaid.getId(), "待支付");
        // While unpaid, the complete button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.confirmComplete).getVisibility());
        click(a.findViewById(R.id.payOrder));
        ServiceConfirmPayActivity pay = next(a, ServiceConfirmPayActivity.class);
        assertEquals("278.0", PlaceOrderTest.text(pay, R.id.price));

        data("order/pay", "{\"orderId\":" + unpaid.getId() + ",\"payType\":3}");
        // Status 3 shows as in service; the 0 and null mean no price difference, unlike the 50 and
        // note used in OrderListTest.
        backend.merchant(unpaid.getId(), 3, 0, null);
        OrderServiceDetailActivity serving = detail(unpaid.getId(), "服务中");
        assertEquals(View.GONE, serving.findViewById(R.id.cancelOrder).getVisibility());
        assertEquals(View.GONE, serving.findViewById(R.id.confirmComplete).getVisibility());

        // Status 4 is the state in which confirming completion is offered.
        backend.merchant(unpaid.getId(), 4, 0, null);
        OrderServiceDetailActivity done = detail(unpaid.getId(), "待完成");
        Dialog last = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.confirmComplete));
        // Waits for the confirm dialog opened by the click before pressing its confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != last);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor(() -> PlaceOrderTest.text(done, R.id.orderStatus).equals("待评价"));
        assertEquals("确认成功，赶快去评价一下吧", ShadowToast.getTextOfLatestToast());

        // rated: 再来一单 keeps the 柜机 SKU, priced as the order was charged, not as the plain service
        Map<String, Object> item = (Map<String, Object>) ((List<?>) data("order/serviceOrderDetail", "{\"orderId\":" + unpaid.getId() + "}").get("userOrderItems")).get(0);
        // Rating the order's first item through the API is what moves it to the completed status
        // checked next.
        api("serviceComment/evaluationService", "{\"userOrderItemId\":" + ((Number) item.get("id")).longValue() + ",\"star\":5,\"comment\":\"好\"}");
        OrderServiceDetailActivity rated = detail(unpaid.getId(), "已完成");
        click(rated.findViewById(R.id.buyAgain));
        ServicePlaceOrderActivity again = next(rated, ServicePlaceOrderActivity.class);
        waitFor(() -> !PlaceOrderTest.text(again, R.id.payPrice).isEmpty());
        // The rebuy price is compared with the money of the prepared order, formatted with the
        // app's own StringUtils.moneyFormat.
        assertEquals("￥" + StringUtils.moneyFormat(unpaid.getMoney()), PlaceOrderTest.text(again, R.id.payPrice));
    }
}
