/*
 * Exercises one service's detail screen, first as a guest and then as a logged-in user. It covers
 * following, choosing a SKU and quantity, adding to the cart, opening chat, the share card's QR
 * code, and booking through the order screen. The open helper builds the detail screen from a bare
 * host activity and waits until its data is in place, so later steps can tap SKU chips directly.
 * Where the screen alone would not prove a change, the result is read back through callBackend:
 * the follow list, the cart and the placed order. The share check decodes the shown QR bitmap with
 * ZXing to read the link it holds.
 */
package com.valmelia.housekeeping.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.utils.StringUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

public class ServiceDetailTest extends ServiceTestSupport {

    /**
     * Two conditions are needed because a service without SKUs hides chooseAttrView instead of
     * filling attrSkuTfl. Waiting on the chips alone would never be met for such a service.
     */
    static ServiceDetailActivity open(String id) {
        Activity list = host();
        ServiceDetailActivity.goIntent(list, id);
        ServiceDetailActivity detail = next(list, ServiceDetailActivity.class);
        waitFor(() -> !text(detail, R.id.serviceName).isEmpty() && (((ViewGroup) detail.findViewById(R.id.attrSkuTfl)).getChildCount() > 0
                || detail.findViewById(R.id.chooseAttrView).getVisibility() == View.GONE));
        return detail;
    }

    /**
     * Casts to TextView, so id must name a TextView on the activity's current layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** SKU, quantity, follow, cart, chat, share card and booking of 日常保洁 2小时. */
    @Test
    public void detailChoosesSkuAndQuantityThenCartsAndBooks() throws Exception {
        // not logged in: following asks for a login
        ServiceDetailActivity guest = open("1");
        click(guest.findViewById(R.id.collect));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // As a guest, the follow click raises a login toast and starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loginAs("13900139002");
        // The second open happens after loginAs, so this screen loads as the logged-in user while
        // the guest screen stays as it was.
        ServiceDetailActivity detail = open("1");
        assertEquals("日常保洁 2小时", text(detail, R.id.serviceName));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.attrSkuTfl)).getChildCount());
        screenshot(detail, "service-detail");

        click(detail.findViewById(R.id.collect));
        // callBackend throws checked exceptions, which a waitFor lambda cannot throw, so they are
        // wrapped in RuntimeException. The condition is retried until the follow list names the
        // service.
        waitFor(() -> {
            try {
                return callBackend("userStore/getFollowService", null).contains("日常保洁 2小时");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // 3小时 × 3, then one less: 2
        click(detail.findViewById(R.id.addShoppingCar));
        // Chip index 1 is the 3小时 SKU, as the next assertion confirms.
        click(((ViewGroup) detail.findViewById(R.id.attrSkuTfl)).getChildAt(1));
        assertEquals("3小时", text(detail, R.id.choosedAttr));
        // The price shown for the chosen SKU is kept so the order screen's total can later be
        // compared as 2 × this value.
        float shown = Float.parseFloat(text(detail, R.id.attrPrice));
        click(detail.findViewById(R.id.add));
        click(detail.findViewById(R.id.add));
        click(detail.findViewById(R.id.less));
        assertEquals("2", text(detail, R.id.lowNumber));
        screenshot(detail, "service-detail-sku");
        click(detail.findViewById(R.id.attrAddShoppingCar));
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        String cart = callBackend("userCar/getUserCartList", null);
        // The cart is matched on raw JSON substrings, so the backend's field names chargeName and
        // count must keep that spelling. The cart text is passed as the failure message.
        assertTrue(cart, cart.contains("\"chargeName\":\"3小时\"") && cart.contains("\"count\":2"));

        // chat with the merchant
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions granted just before let any permission check on the way to chat pass
        // without a prompt.
        click(detail.findViewById(R.id.serviceView));
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the merchant's chat user name, passed in extra_username.
        assertEquals("hk_shop_1", chat.getStringExtra("extra_username"));

        // share card: its QR code holds the service's link
        click(detail.findViewById(R.id.share));
        Dialog share = ShadowDialog.getLatestDialog();
        // The QR image is read back as ARGB pixels into an int array of width × height entries (a
        // 300×300 bitmap gives 90000). ZXing's RGBLuminanceSource takes those pixels, and
        // HybridBinarizer with QRCodeReader then decodes them to text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // Only the suffix is asserted, which leaves the host out. The query ties the link to
        // service 1.
        assertTrue(url, url.endsWith("detail?t=1&id=1"));
        share.findViewById(R.id.close).performClick();

        // book: the order screen gets the service, the SKU and the quantity
        click(detail.findViewById(R.id.chooseAttrView));
        // Opening the SKU panel again lets placeOrder book the SKU and quantity chosen above.
        click(detail.findViewById(R.id.placeOrder));
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(ServicePlaceOrderActivity.class.getName(), book.getComponent().getClassName());
        // Merchant 1, service 1, SKU id 12 (the chip chosen above) and a count of 2 are the
        // earlier choices carried in the intent.
        assertEquals(1L, book.getLongExtra("extra_merchant_id", 0));
        ServiceAndSku sku = ((ServicePlaceOrder) book.getSerializableExtra("extra_service_place_order")).getSkuList().get(0);
        assertEquals(1L, sku.getServiceId());
        assertEquals(12, sku.getSkuId());
        assertEquals(2, sku.getNumber());

        // the order screen charges the SKU's price as shown; placed at the default time (the nearest free one), the order keeps a date
        callBackend("userAddress/saveUserAddress?realName=赵六&phone=13900139002&city=上海市&district=浦东新区&pointsOfInterest=世纪公园&detail=1号楼&isDefault=1", null);
        // The order screen is built from the exact intent the detail screen produced, after a
        // default address was saved, so it has an address to place the order with.
        ServicePlaceOrderActivity place = start(ServicePlaceOrderActivity.class, book);
        // The expected total is the quantity 2 times the price read on the detail screen, passed
        // through StringUtils.moneyFormat with 元 appended. The poiAddress check confirms the saved
        // address was loaded.
        waitFor(() -> text(place, R.id.servicePrice).equals(StringUtils.moneyFormat(2 * shown) + "元") && text(place, R.id.poiAddress).equals("世纪公园"));
        click(place.findViewById(R.id.placeOrder));
        waitFor(() -> shadowOf(place).peekNextStartedActivity() != null);
        String orders = callBackend("order/pageServiceOrder", null);
        // The pattern requires a full yyyy-MM-dd HH:mm:ss startDate somewhere in the order page,
        // showing the default time was filled in. No particular date is asserted.
        assertTrue(orders, Pattern.compile("\"startDate\":\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\"").matcher(orders).find());
    }
}
