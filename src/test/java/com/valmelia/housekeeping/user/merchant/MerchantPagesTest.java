/*
 * Robolectric tests for the pages reached from a shop's home page: the merchant information page
 * with its licence, the technician list with its sex filter and follow button, and a technician's
 * own profile. Each test starts from MerchantMainTest.openShop for shop 1, clicks through, and
 * reads the new page's views with the text helper. It waits wherever a list or label fills
 * asynchronously. Two of the three tests log in first with different phone numbers, and the
 * information test runs without a login.
 */
package com.valmelia.housekeeping.user.merchant;

import static com.valmelia.housekeeping.user.circle.CircleFeedTest.click;
import static com.valmelia.housekeeping.user.circle.CircleFeedTest.item;
import static com.valmelia.housekeeping.user.merchant.MerchantMainTest.openShop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.circle.CircleFeedTest;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantInfoActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantTechActivity;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;

import org.junit.Test;

public class MerchantPagesTest extends AppTestBase {

    /**
     * Same lookup as MerchantMainTest.text, taking any root view; an id that names something other
     * than a TextView fails with ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantInfoWithLicence() {
        CircleFeedTest.located();
        MerchantMainActivity shop = openShop(1);
        click(shop.findViewById(R.id.merchantNameToRight));
        MerchantInfoActivity info = CircleFeedTest.nextParceled(shop, MerchantInfoActivity.class);
        View root = info.findViewById(android.R.id.content);
        screenshot(info, "merchant-info");
        assertEquals("洁家到家家政", text(root, R.id.merchantName));
        assertEquals("已认证", text(root, R.id.status));
        // 3280/3350 is 97.9%, so the expected label is the ratio cut down to a whole percent;
        // rounding would show 98%.
        assertEquals("97%", text(root, R.id.receivePercent));  // 3280 of 3350 orders taken
        assertEquals("十年家政品牌，持证上岗，服务覆盖全市。", text(root, R.id.desc));
        click(info.findViewById(R.id.businessLicense));
        // Tapping the licence only opens the image preview; the image itself is not checked.
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void merchantTechsBySexAndFollow() throws Exception {
        loginAs("13900001006");
        CircleFeedTest.located();
        MerchantMainActivity shop = openShop(1);
        click(shop.findViewById(R.id.techView));
        MerchantTechActivity techs = next(shop, MerchantTechActivity.class);
        RecyclerView list = techs.findViewById(R.id.techRv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        screenshot(techs, "merchant-techs");
        click(techs.findViewById(R.id.maleTechView));
        // The male filter is judged by operateView turning invisible, not by the adapter count.
        waitFor(() -> techs.findViewById(R.id.operateView).getVisibility() == View.INVISIBLE);  // both are women: none
        click(techs.findViewById(R.id.femaleTechView));
        // Switching to female must bring the count back to 2 before the follow button is tried.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(techs.findViewById(R.id.followView));
        waitFor(() -> "已关注".equals(text(techs.findViewById(android.R.id.content), R.id.followText)));
        click(techs.findViewById(R.id.techMain));
        assertEquals(TechMainActivity.class.getName(), shadowOf(techs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void techProfileFollowServicesComments() throws Exception {
        loginAs("13900001007");
        CircleFeedTest.located();
        MerchantMainActivity shop = openShop(1);
        RecyclerView techRow = shop.findViewById(R.id.merchantTechRv);
        // The first technician in the shop's row is opened, and its name is polled because the
        // profile fills after the page starts.
        item(techRow, 0).performClick();
        TechMainActivity tech = next(shop, TechMainActivity.class);
        View root = tech.findViewById(android.R.id.content);
        waitFor(() -> "王阿姨".equals(text(root, R.id.name)));
        RecyclerView services = tech.findViewById(R.id.techServiceRv);
        // The adapter may still be unset when the page first shows, so it is null-checked before
        // its count is read.
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() >= 2);
        // The statistics line joins the review count and the positive share with two spaces.
        assertEquals("评价3条  好评100%", text(root, R.id.commentStatistics));
        screenshot(tech, "tech-main");
        click(tech.findViewById(R.id.follow));
        // Here the follow label is the follow view itself; the merchant pages use a separate
        // followText.
        waitFor(() -> "已关注".equals(text(root, R.id.follow)));
        click(tech.findViewById(R.id.showMoreComment));
        // A technician's "more comments" opens the same MerchantCommentActivity as the shop's
        // comment view.
        assertEquals(MerchantCommentActivity.class.getName(), shadowOf(tech).getNextStartedActivity().getComponent().getClassName());
    }
}
