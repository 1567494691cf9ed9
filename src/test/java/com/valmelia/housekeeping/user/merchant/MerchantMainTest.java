/*
 * Robolectric test that drives a merchant's shop page as a logged-in user. openShop starts
 * MerchantMainActivity for a shop id and blocks until the technician row and the technician total
 * are filled, which shows the shop data has loaded. The test claims a coupon and follows the shop,
 * then opens the same shop a second time to see both states come back. It finishes with the share
 * dialog, the customer-service chat and the comments page. MerchantPagesTest and MerchantRulesTest
 * reuse openShop.
 */
package com.valmelia.housekeeping.user.merchant;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MerchantMainTest extends AppTestBase {

    static MerchantMainActivity openShop(long id) {
        // The parameter is a long, so the extra is put as a long even when a caller passes an int
        // literal such as 1.
        Intent intent = new Intent(app(), MerchantMainActivity.class).putExtra("extra_merchant_id", id);
        MerchantMainActivity shop = start(MerchantMainActivity.class, intent);
        // Both conditions are needed: the view can exist before the data arrives, and only a
        // non-empty technician total shows that the shop's details have been bound.
        waitFor(() -> shop.findViewById(R.id.merchantTechRv) != null && ((TextView) shop.findViewById(R.id.techTotal)).getText().length() > 0);
        return shop;
    }

    static String text(android.view.View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopHomeFollowCouponShareChatComments() throws Exception {
        loginAs("13900001005");
        // The permissions are granted on the application before the shop opens, so the activity
        // already holds them when the share and chat steps run.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MerchantMainActivity shop = openShop(1);
        assertEquals("洁家到家家政", text(shop.findViewById(android.R.id.content), R.id.merchantName));
        assertEquals("共2位技师", text(shop.findViewById(android.R.id.content), R.id.techTotal));
        RecyclerView coupons = shop.findViewById(R.id.merchantCouponRv);
        assertEquals(2, coupons.getAdapter().getItemCount());
        RecyclerView services = shop.findViewById(R.id.supportServiceRv);
        // The service list fills later than the shop header, so it is polled rather than asserted
        // at once.
        waitFor(() -> services.getAdapter().getItemCount() >= 2);
        screenshot(shop, "merchant-home");

        // The coupon claimed here, the first one, is the one whose label is checked on the
        // reopened page.
        item(coupons, 0).findViewById(R.id.receive).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        click(shop.findViewById(R.id.followView));
        waitFor(() -> "已关注".equals(text(shop.findViewById(android.R.id.content), R.id.followText)));
        // opened again, the shop remembers both
        MerchantMainActivity again = openShop(1);
        assertEquals("已关注", text(again.findViewById(android.R.id.content), R.id.followText));
        // After claiming, the receive label is three characters split by line breaks, so it reads
        // vertically.
        assertEquals("已\n领\n取", text(item(again.findViewById(R.id.merchantCouponRv), 0), R.id.receive));

        // The later clicks go to the first shop activity, not to the reopened one.
        click(shop.findViewById(R.id.share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.qrcode)).getDrawable()).getBitmap());
        // to a WeChat friend: once the shop's avatar (a stand-in picture) is loaded, WeChat (its stand-in) answers, cancelled
        share.findViewById(R.id.shareToFriend).performClick();
        // The .wxapi.WXEntryActivity entry is started from the application context, so it is read
        // from the application's shadow, while the chat and comments pages are read from the
        // activity's shadow.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
        share.findViewById(R.id.close).performClick();

        click(shop.findViewById(R.id.customService));
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        click(shop.findViewById(R.id.commentView));
        // There is no wait here: the comments page is recorded as started as soon as the click
        // returns.
        assertEquals(MerchantCommentActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
