/*
 * Covers the reservation screen, which sets a time, a remark, images and, for some services, a
 * technician on an order that already exists. reserve builds the screen's input from the server's
 * own order detail, converted into a ServiceOrder, and waits for the default address to load.
 * picker returns whichever chooser the time row starts, and that depends on the order's service.
 * Results are injected straight into the screen, and each test ends by reading the order detail
 * back from the backend.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.ui.view.order.OrderReserveActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Reserve an existing order (another version's screen, reached only by a link). */
public class ReserveOrderTest extends OrderTestBase {

    /** Opens the screen as a caller would, with the order as the server's detail gives it. */
    static OrderReserveActivity reserve(long orderId) throws Exception {
        // Serializing the detail map and parsing it again turns the generic map returned by data
        // into a typed ServiceOrder that keeps the server's field names.
        ServiceOrder order = new Gson().fromJson(new Gson().toJson(data("order/serviceOrderDetail", "{\"orderId\":" + orderId + "}")), ServiceOrder.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderReserveActivity.goIntent(caller, order);
        OrderReserveActivity a = next(caller, OrderReserveActivity.class);
        waitFor(() -> PlaceOrderTest.text(a, R.id.name).equals("赵六")); // the default address
        return a;
    }

    /**
     * The same time row opens either the plain time chooser or the technician chooser; the
     * expected class is asserted and the started intent is returned so results can be fed back for
     * it.
     */
    static Intent picker(Activity a, Class<?> type) throws Exception {
        click(a.findViewById(R.id.serviceTimeView));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void reserveAnOrderWithTimeRemarkAndImages() throws Exception {
        // a link carries only strings: opened by its class name the screen has no order and closes
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // IntentUtils.goIntent starts the screen by class name only, so the intent carries no
        // order extras.
        IntentUtils.goIntent(caller, "ui.view.order.OrderReserveActivity");
        Intent link = shadowOf(caller).getNextStartedActivity();
        // The screen is only created, not resumed, because it must reject the missing order during
        // creation by showing a toast and finishing.
        OrderReserveActivity bare = Robolectric.buildActivity(OrderReserveActivity.class, link).create().get();
        assertEquals("未传递参数", ShadowToast.getTextOfLatestToast());
        assertTrue(bare.isFinishing());

        long address = userWithAddress("13800138000");
        // Two lines of one unit each are ordered and paid before reserving; the price shown is 99
        // + 329 = 428.
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":1,\"normId\":11,\"num\":1},{\"serviceId\":2,\"normId\":21,\"num\":1}]");
        data("order/pay", "{\"orderId\":" + order.getId() + ",\"payType\":3}");
        OrderReserveActivity a = reserve(order.getId());
        assertEquals("¥428", PlaceOrderTest.text(a, R.id.payPrice));
        // Neither service needs a technician, so the technician row is hidden and only the time is
        // checked when placing.
        assertEquals(View.GONE, a.findViewById(R.id.techView).getVisibility());
        click(a.findViewById(R.id.placeOrder));
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());

        shadowOf(a).receiveResult(picker(a, ChooseServiceTimeActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("extra_time", "2030-05-01 14:00:00"));
        assertEquals("2030-05-01 14:00:00", PlaceOrderTest.text(a, R.id.recentTime));
        ((TextView) a.findViewById(R.id.remark)).setText("请提前电话联系");
        // The started picker is read and discarded; the chosen images arrive through the
        // selector's static listener.
        click(row(a.findViewById(R.id.remarkImageRv), 0));
        shadowOf(a).getNextStartedActivity(); // the picker
        PictureSelectionConfig.listener.onResult(Arrays.asList(PlaceOrderTest.picture("7"), PlaceOrderTest.picture("8")));
        screenshot(a, "order-reserve");
        click(a.findViewById(R.id.placeOrder));
        // A successful reservation closes the screen, so waiting for that also waits out the
        // asynchronous call.
        waitFor(a::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The stored detail must hold the chosen start time, the remark and two comma-joined
        // images.
        Map<String, Object> stored = data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}");
        assertEquals("2030-05-01 14:00:00", stored.get("startDate"));
        assertEquals("请提前电话联系", stored.get("remark"));
        assertEquals(2, ((String) stored.get("img")).split(",").length);
    }

    @Test
    public void technicianOrdersNeedATechnicianAndStartedOrdersAreRefused() throws Exception {
        long address = userWithAddress("13800138000");
        PrepareOrder order = placeOrder(address, "[{\"serviceId\":6,\"num\":1}]"); // 水电维修上门: the user chooses the technician
        OrderReserveActivity a = reserve(order.getId());
        // Service 6 shows the technician row, and the time row then opens the technician chooser.
        assertEquals(View.VISIBLE, a.findViewById(R.id.techView).getVisibility());
        Intent chooseTech = picker(a, ChooseTechActivity.class);
        // A result with a time but no technician leaves the shop row invisible, and placing is
        // refused.
        shadowOf(a).receiveResult(chooseTech, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-05-02 10:00:00"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.shopView).getVisibility());
        click(a.findViewById(R.id.placeOrder));
        assertEquals("请选择服务技师", ShadowToast.getTextOfLatestToast());
        Tech tech = new Gson().fromJson("{\"id\":3,\"userName\":\"张师傅\",\"shopName\":\"安居维修服务\"}", Tech.class);
        // The same request intent is answered again, this time with the technician included.
        shadowOf(a).receiveResult(chooseTech, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-05-02 10:00:00").putExtra("extra_tech", tech));
        assertEquals("张师傅", PlaceOrderTest.text(a, R.id.techName));

        // The merchant call changes the order's state on the backend after the screen loaded it;
        // the screen learns of this only when placing fails, and it stays open.
        backend.merchant(order.getId(), 3, 0, null); // the service has begun meanwhile
        click(a.findViewById(R.id.placeOrder));
        waitFor(() -> "订单当前状态不能预约".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
        // After the second merchant call the same click succeeds, and the stored order names the
        // chosen technician.
        backend.merchant(order.getId(), 2, 0, null);
        click(a.findViewById(R.id.placeOrder));
        waitFor(a::isFinishing);
        assertEquals("张师傅", data("order/serviceOrderDetail", "{\"orderId\":" + order.getId() + "}").get("workUserName"));
    }
}
