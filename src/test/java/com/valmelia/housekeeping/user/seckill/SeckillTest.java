/*
 * Exercises the flash-sale screens and the QR scanner, both reached from the home screen. The
 * flash-sale tests open the sale from a home banner, switch sessions, toggle a reminder, and walk
 * through detail, spec choice, ordering and payment, checking the backend after each step. The
 * detail test's stock check relies on the order taking exactly one unit. The scanner tests grant
 * the camera permission and open the capture screen from the home screen. They then feed frames to
 * its camera manager, or hand it a picture file through the picture selector's static listener,
 * and expect the decoded text on the result screen.
 */
package com.valmelia.housekeeping.user.seckill;

import static com.valmelia.housekeeping.user.help.HelpTest.click;
import static com.valmelia.housekeeping.user.help.HelpTest.clickRow;
import static com.valmelia.housekeeping.user.help.HelpTest.pause;
import static com.valmelia.housekeeping.user.help.HelpTest.rows;
import static com.valmelia.housekeeping.user.help.HelpTest.tapHomeBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServiceConfirmPayActivity;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillActivity;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.seckill.SeckillServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.sweep.CaptureActivity;
import com.valmelia.housekeeping.user.ui.view.sweep.CaptureResultActivity;
import com.valmelia.zxing.util.CodeUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


/** The flash sale (reached by its home banner) and the QR scan (home sweepView). */
public class SeckillTest extends AppTestBase {

    /**
     * Reads a TextView's text; used here for the stock label, the price and the scan result.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sessionsListRemindAndShare() throws Exception {
        loginAs("13800138000");
        // The second home banner leads to the flash sale, which has three sessions; the session
        // running now lists two services.
        SeckillActivity s = next(tapHomeBanner(1), SeckillActivity.class);
        rows(s, R.id.seckillTimeRv, 3);
        BaseQuickAdapter<?, ?> services = rows(s, R.id.seckillServiceRv, 2); // the session on now
        screenshot(s, "seckill-list");
        clickRow(s, R.id.seckillTimeRv, 1, 0); // the next session, still to come
        // Switching to the next session reloads the same adapter, which then holds one service.
        waitFor(() -> services.getData().size() == 1);
        // For a session still to come, the snatch button toggles a reminder; each click flips
        // isRemind, and after the second click the backend list must agree.
        clickRow(s, R.id.seckillServiceRv, 0, R.id.snatch);
        waitFor(() -> ((SeckillService) services.getData().get(0)).getIsRemind() == 1);
        screenshot(s, "seckill-remind");
        clickRow(s, R.id.seckillServiceRv, 0, R.id.snatch);
        waitFor(() -> ((SeckillService) services.getData().get(0)).getIsRemind() == 0);
        assertTrue(callBackend("seckill/serviceList?configId=2", null).contains("\"isRemind\":0"));
    }

    @Test
    public void detailChoosesSpecAndOrdersToPay() throws Exception {
        loginAs("13800138000");
        callBackend("userAddress/saveUserAddress", "{\"realName\":\"张女士\",\"phone\":\"13800138000\",\"province\":\"上海市\",\"city\":\"上海市\","
                + "\"district\":\"浦东新区\",\"pointsOfInterest\":\"世纪公园\",\"detail\":\"1号楼101\",\"isDefault\":\"1\"}");
        SeckillActivity s = next(tapHomeBanner(1), SeckillActivity.class);
        rows(s, R.id.seckillServiceRv, 2);
        clickRow(s, R.id.seckillServiceRv, 0, R.id.itemView);
        SeckillServiceDetailActivity d = next(s, SeckillServiceDetailActivity.class);
        waitFor(() -> text(d, R.id.stock).startsWith("仅剩"));
        // Strips every non-digit from the stock label, so a label containing 12 parses to 12 and
        // can later be compared with the backend count minus one.
        int stock = Integer.parseInt(text(d, R.id.stock).replaceAll("\\D", ""));
        screenshot(d, "seckill-detail");
        click(d, R.id.buy);
        ViewGroup specs = d.findViewById(R.id.attrSkuTfl);
        specs.getChildAt(0).performClick(); // takes back the spec chosen first
        click(d, R.id.skuBuy);
        // Deselecting the spec leaves nothing chosen, so the buy button only shows a toast and the
        // detail stays open.
        assertEquals("请选择购买的规格", ShadowToast.getTextOfLatestToast());
        // Picking the second spec makes the buy button open the flash-sale order screen.
        specs.getChildAt(1).performClick();
        screenshot(d, "seckill-sku");
        click(d, R.id.skuBuy);
        SeckillServicePlaceOrderActivity order = next(d, SeckillServicePlaceOrderActivity.class);
        waitFor(() -> !text(order, R.id.servicePrice).isEmpty());
        click(order, R.id.placeOrder);
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        click(order, R.id.serviceTimeView);
        Intent chooser = shadowOf(order).getNextStartedActivity();
        // Tomorrow at 10:00 in the chooser's format, computed from the clock so the slot is never
        // in the past; 86400000 ms is one day.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + " 10:00:00";
        shadowOf(order).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("extra_time", tomorrow));
        ((EditText) order.findViewById(R.id.remark)).setText("家里有猫，请轻声");
        screenshot(order, "seckill-order");
        click(order, R.id.placeOrder);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        ServiceConfirmPayActivity pay = next(order, ServiceConfirmPayActivity.class);
        // The pay screen receives the placed order as a serializable extra, and its id is used to
        // look the order up on the backend.
        PrepareOrder placed = (PrepareOrder) pay.getIntent().getSerializableExtra("extra_order_detail");
        assertTrue(callBackend("order/serviceOrderDetail?orderId=" + placed.getId(), null).contains("家里有猫，请轻声"));
        // The sale's count must be one lower than the stock shown before buying; the trailing
        // comma stops a longer number such as 110 from matching 11.
        assertTrue(callBackend("seckill/serviceDetail?id=1", null).contains("\"count\":" + (stock - 1) + ","));
        screenshot(pay, "seckill-pay");
    }

    /** The home screen's 扫一扫, with the camera allowed. */
    static CaptureActivity openScanner() {
        // The permission is granted before the home screen starts, because the scanner needs the
        // camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.sweepView);
        return next(main, CaptureActivity.class);
    }

    @Test
    public void scanAQrCodeShowsItsText() throws Exception {
        CaptureActivity capture = openScanner();
        screenshot(capture, "scan-camera");
        // A blank frame holds no code, so after a pause no activity may have been started.
        capture.getCameraManager().setFrame(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)); // no code in sight yet
        pause();
        assertTrue(shadowOf(capture).peekNextStartedActivity() == null);
        // A frame showing a generated QR code; the two pauses that follow give the decode time to
        // finish before the result screen is looked for.
        capture.getCameraManager().setFrame(CodeUtils.createQRCode("https://www.housekeeping.example/invite?code=HK2026", 400, null, 0, Color.BLACK));
        pause();
        pause();
        CaptureResultActivity result = next(capture, CaptureResultActivity.class);
        assertEquals("https://www.housekeeping.example/invite?code=HK2026", text(result, R.id.sweepResult));
        screenshot(result, "scan-result");
    }

    @Test
    public void scanAQrCodePictureFromTheAlbum() throws Exception {
        CaptureActivity capture = openScanner();
        // Opening the album starts the picture selector, and the chosen file is delivered later
        // through its static listener.
        click(capture, R.id.openAlbum);
        File picture = File.createTempFile("qrcode", ".png");
        // Writes the generated code as a PNG, so the real path points to a decodable image file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeUtils.createQRCode("https://www.housekeeping.example/shop?id=8", 400, null, 0, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/file/" + picture.getName()); // as the selector gives it on Android 10+
        media.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
        CaptureResultActivity result = next(capture, CaptureResultActivity.class);
        assertEquals("https://www.housekeeping.example/shop?id=8", text(result, R.id.sweepResult));
    }
}
