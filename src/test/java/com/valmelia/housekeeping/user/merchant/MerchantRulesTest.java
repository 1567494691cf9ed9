/*
 * Checks the shop page's two refusals. A guest who taps follow gets a login toast and
 * LoginActivity. A shop id the backend has no shop for makes the page finish with an error toast.
 */
package com.valmelia.housekeeping.user.merchant;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MerchantRulesTest extends AppTestBase {

    @Test
    public void guestFollowAndUnknownShop() {
        // No login is made here, so the page is opened as a guest.
        MerchantMainActivity shop = MerchantMainTest.openShop(2);
        click(shop.findViewById(R.id.followView));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // Started directly rather than through openShop, whose wait for the technician total would
        // never succeed for a missing shop.
        MerchantMainActivity gone = start(MerchantMainActivity.class, new Intent(app(), MerchantMainActivity.class).putExtra("extra_merchant_id", 99L));
        waitFor(gone::isFinishing);
        assertEquals("未获取到店铺信息", ShadowToast.getTextOfLatestToast());
    }
}
