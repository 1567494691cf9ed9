/*
 * Drives the place-order screen end to end under Robolectric. Each test opens the screen from a
 * bare caller activity with a list of service lines. It answers the pickers the screen starts
 * (address, time, technician, coupon, images) by feeding their results back, and after each choice
 * it waits for the backend-computed price to change. Placing the order must open the confirm-pay
 * screen, and the test then reads the stored order back from the backend's order page to check
 * what was saved. The reservation tests in the same package reuse these static helpers.
 */
package com.valmelia.housekeeping.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.coupon.CouponCashChooseActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Place a service order (address, time, coupon, remark and images); the backend computes the price. */
public class PlaceOrderTest extends OrderTestBase {

    /**
     * Builds one cart line for a service and SKU with the given count; the lower count is fixed at
     * 1 and the display name is made from the service id.
     */
    static ServiceAndSku line(long serviceId, int skuId, int number) {
        ServiceAndSku s = new ServiceAndSku();
        s.setServiceId(serviceId);
        s.setSkuId(skuId);
        s.setNumber(number);
        s.setLowNumber(1);
        s.setServiceName("服务" + serviceId);
        return s;
    }

    /** Opens the place-order screen the way ServiceDetail/cart do, for the given lines. */
    static ServicePlaceOrderActivity placeOrder(String time, ServiceAndSku... lines) {
        ServicePlaceOrder order = new ServicePlaceOrder();
        order.setSkuList(Arrays.asList(lines));
        // A plain set-up Activity acts as the caller, so next can pick up the intent that goIntent
        // starts from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServicePlaceOrderActivity.goIntent(caller, 1, order, 0, time, null);
        return next(caller, ServicePlaceOrderActivity.class);
    }

    /**
     * Reads a TextView's current text as a String; the reservation tests in this package call it
     * too.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Hands the result that FROM set to the activity that started it. */
    static void returnResult(Activity from, Activity to) {
        // The source screen must already have finished itself; its result code and data then go to
        // the target, with the source's own starting intent as the request.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    public static LocalMedia picture(String name) throws Exception {
        // Writes a small real file, so the picked image has readable bytes behind its real path
        // while its path keeps the content-URI form.
        File f = File.createTempFile("remark-" + name, ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath("content://media/external/images/media/" + name); // as the selector gives it on Android 10+
        m.setRealPath(f.getPath());
        m.setMimeType("image/jpeg");
        return m;
    }

    @Test
    public void placeOrderWithAddressTimeCouponRemarkAndImages() throws Exception {
        loginAs("13911110030");
        api("coupon/receiveCoupon", "{\"couponId\":5}"); // 满300减40
        // 2 x 99 (sku 11) + 329 (sku 21)
        ServicePlaceOrderActivity a = placeOrder(null, line(1, 11, 2), line(2, 21, 1));
        // Before any choice the price covers only the lines: 2 × 99 + 329 = 527.
        waitFor(() -> text(a, R.id.payPrice).equals("￥527"));

        // Placing without an address is refused with a toast, and nothing is started.
        click(a.findViewById(R.id.placeOrder));
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        // The default address is saved only now, so the address list opened next has exactly one
        // row.
        userWithAddressFor();
        click(a.findViewById(R.id.chooseAddress));
        AddressActivity addresses = next(a, AddressActivity.class);
        androidx.recyclerview.widget.RecyclerView list = addresses.findViewById(R.id.addressRv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        // Runs queued main-thread work, so the chosen row's result reaches the order screen before
        // its address text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("世纪公园", text(a, R.id.poiAddress));

        click(a.findViewById(R.id.serviceTimeView));
        Intent chooseTime = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseServiceTimeActivity.class.getName(), chooseTime.getComponent().getClassName());
        // The time chooser is never run; its result is injected directly with a 21:00 slot.
        shadowOf(a).receiveResult(chooseTime, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-01-02 21:00:00"));
        waitFor(() -> text(a, R.id.payPrice).equals("￥557")); // night fee 30

        // The first coupon takes 40 off 557, giving 517; the coupon list hands its choice back
        // through returnResult.
        click(a.findViewById(R.id.cashCouponView));
        CouponCashChooseActivity coupons = next(a, CouponCashChooseActivity.class);
        androidx.recyclerview.widget.RecyclerView couponList = coupons.findViewById(R.id.cashCouponRv);
        waitFor(() -> couponList.getAdapter().getItemCount() > 0);
        click(row(couponList, 0).findViewById(R.id.use));
        returnResult(coupons, a);
        waitFor(() -> text(a, R.id.payPrice).equals("￥517"));

        ((TextView) a.findViewById(R.id.remark)).setText("请带鞋套");
        androidx.recyclerview.widget.RecyclerView images = a.findViewById(R.id.remarkImageRv);
        click(row(images, 0));
        // Tapping the first image cell starts the picture selector, but the picked images arrive
        // through the selector's static listener rather than as an activity result.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(Arrays.asList(picture("1"), picture("2")));
        // Two picked images give three cells, one more than the number of pictures.
        assertEquals(3, images.getAdapter().getItemCount());
        screenshot(a, "order-place");

        click(a.findViewById(R.id.placeOrder));
        // Placing is asynchronous, so the test waits until the screen starts its next activity.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        ServiceConfirmPayActivity pay = next(a, ServiceConfirmPayActivity.class);
        // The pay screen shows the same 517, written as a float string.
        assertEquals("517.0", text(pay, R.id.price));
        // The first record of the user's order page is taken as the order just placed; it must
        // keep the remark, both images joined by commas and one item per cart line.
        Map<String, Object> order = (Map<String, Object>) ((List<?>) data("order/pageServiceOrder", "{}").get("records")).get(0);
        assertEquals("请带鞋套", order.get("remark"));
        assertEquals(2, ((String) order.get("img")).split(",").length);
        assertEquals(2, ((List<?>) order.get("userOrderItems")).size());
        // The place-order screen closes itself after handing over to payment.
        assertTrue(a.isFinishing());
    }

    /** With a technician (order mode 1): the technician and a night slot chosen, the screen shows what the order is charged. */
    @Test
    public void techAndNightSlotRecomputeThePrice() throws Exception {
        // This user already has a default address, which the screen loads by itself, so the wait
        // below covers the address as well as the price.
        userWithAddress("13911110031");
        ServicePlaceOrder order = new ServicePlaceOrder();
        order.setSkuList(Arrays.asList(line(6, 0, 1))); // 水电维修上门 at 安居维修服务
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The fourth argument is the order mode named in the test's description; no time is
        // preset.
        ServicePlaceOrderActivity.goIntent(caller, 3, order, 1, null, null);
        ServicePlaceOrderActivity a = next(caller, ServicePlaceOrderActivity.class);
        waitFor(() -> !text(a, R.id.payPrice).isEmpty() && text(a, R.id.poiAddress).equals("世纪公园"));
        // The price before a night slot is chosen, kept so the test can see that the slot changes
        // it.
        String dayPrice = text(a, R.id.payPrice);

        click(a.findViewById(R.id.techView));
        Intent chooseTech = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseTechActivity.class.getName(), chooseTech.getComponent().getClassName());
        Tech tech = new Gson().fromJson("{\"id\":3,\"userName\":\"张师傅\",\"shopName\":\"安居维修服务\"}", Tech.class);
        // A single result carries both the 21:00 slot and the technician, as the technician
        // chooser returns them together.
        shadowOf(a).receiveResult(chooseTech, Activity.RESULT_OK, new Intent().putExtra("extra_time", "2030-01-02 21:00:00").putExtra("extra_tech", tech));
        assertEquals("张师傅", text(a, R.id.techName));
        waitFor(() -> !text(a, R.id.payPrice).equals(dayPrice)); // night fee
        screenshot(a, "order-place-tech");

        click(a.findViewById(R.id.placeOrder));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, ServiceConfirmPayActivity.class);
        Map<String, Object> placed = (Map<String, Object>) ((List<?>) data("order/pageServiceOrder", "{}").get("records")).get(0);
        assertEquals("张师傅", placed.get("workUserName"));
        // The price on screen must equal the stored order's money, formatted by
        // StringUtils.moneyFormat and prefixed with the full-width yen sign.
        assertEquals(text(a, R.id.payPrice), "￥" + StringUtils.moneyFormat(((Number) placed.get("money")).floatValue()));
    }

    /**
     * Saves a default address through the backend for whichever user is logged in; its place name
     * is what the order screen shows.
     */
    private static void userWithAddressFor() throws Exception {
        data("userAddress/saveUserAddress", "{\"realName\":\"赵六\",\"phone\":\"13911110030\",\"province\":\"上海市\",\"city\":\"上海市\","
                + "\"district\":\"浦东新区\",\"pointsOfInterest\":\"世纪公园\",\"detail\":\"1号楼\",\"isDefault\":1}");
    }
}
