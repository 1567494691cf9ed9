/*
 * Drives the app's main screen under Robolectric and checks what the user sees and where each tap
 * leads. Each test starts its own MainActivity. Shared helpers do the common steps: main starts
 * the activity, fragment picks a fragment of a given class from a fragment manager's list, and tab
 * clicks a bottom tab and drains the main looper. assertStarted pops the next started activity
 * from the shadow's queue and compares its class, so each test asserts launches in the order its
 * clicks made them. Tests that need a signed-in user call loginAs before starting the screen, so
 * the login state is in place when MainActivity is created.
 */
package com.valmelia.housekeeping.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.address.AddressTest;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.help.HelpActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.main.ClassifyFragment;
import com.valmelia.housekeeping.user.ui.view.main.HomeFragment;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.main.MyFragment;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.search.SearchActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceDetailActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListHorizontalActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListParentActivity;
import com.valmelia.housekeeping.user.ui.view.service.ServiceListVerticalActivity;
import com.valmelia.housekeeping.user.ui.view.service.TodaySupportActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: tabs, home page, categories, "My", companion apps, home service tabs, today's picks.
 */
public class MainTest extends AppTestBase {

    /**
     * Each call builds and starts a new MainActivity from an explicit intent, so a test that calls
     * it again after changing login or dialog state gets a screen created under that new state.
     */
    static MainActivity main() {
        return start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /**
     * Returns the first fragment that is an instance of type, so a subclass also matches; the
     * unchecked cast rests on that isInstance check. When none matches, it fails the test with an
     * AssertionError naming the wanted class, instead of returning null and failing later with a
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Idling the main looper after the click runs whatever the click queued, so fragment
     * visibility checked right afterwards reflects the new tab.
     */
    static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    /**
     * Looks the list up in the fragment's own view, so the fragment must already have created its
     * view; otherwise getView returns null and this throws.
     */
    static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * Gets the item view at position through AddressTest.item and clicks it; position counts
     * adapter items, as in click(options, count - 1) for the last entry.
     */
    static void click(RecyclerView rv, int position) {
        AddressTest.item(rv, position).performClick();
    }

    /** Clicks a view whose listener ignores clicks within 200 ms of the last one. */
    static void tap(View v) throws InterruptedException {
        // 210 ms leaves a 10 ms margin over the 200 ms window, so a tap right after another is not
        // ignored; each tap costs that much real time.
        Thread.sleep(210);
        v.performClick();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if root has no such view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the launch
        // after the one checked before. If nothing was started it returns null, and the next line
        // fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * A new member on an out-of-date install gets two dialogs at launch: an update AlertDialog and
     * the coupon dialog. The test waits for both, checks the update message and takes the coupon.
     * It then checks that the bottom tabs hide and show the home and category fragments.
     */
    @Test
    public void tabsUpdateAndNewMemberCoupon() throws Exception {
        // an older version installed: the server's version 1 is offered
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        // Writing versionCode 0 into the installed package info makes the app look older than the
        // version the server offers, which brings up the update dialog.
        info.versionCode = 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        loginAs("13900000801");
        MainActivity main = main();
        // Both dialogs arrive asynchronously, so the test waits for the count to reach 2 and then
        // picks each one by kind rather than by order.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).findFirst().get();
        assertEquals("首个版本", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.dismiss();
        // With the update dialog dismissed, the coupon dialog is the one still showing, which is
        // how it is picked.
        Dialog coupon = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).findFirst().get();
        screenshot(coupon.getWindow().getDecorView(), "main-new-member-coupon");
        coupon.findViewById(R.id.receive).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // the tabs swap the fragments in the frame
        tab(main, R.id.classify);
        // The same HomeFragment reference is checked again after switching back, which shows it
        // was hidden rather than replaced.
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        assertTrue(home.isHidden());
        assertFalse(fragment(main.getSupportFragmentManager().getFragments(), ClassifyFragment.class).isHidden());
        tab(main, R.id.home);
        assertFalse(home.isHidden());
        screenshot(main, "main-home");
    }

    /**
     * The same account opening the main screen twice sees the next registration coupon the second
     * time, and a claim made with a bad token signs the user out.
     */
    @Test
    public void newMemberCouponRules() throws Exception {
        loginAs("13900000802");
        MainActivity main = main();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // the first of the two registration coupons (¥20) is offered; once taken, the second one (¥30 off 199)
        assertEquals("20", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.amount).replace(".0", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.receive).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the recorded dialogs makes getLatestDialog refer only to dialogs of the second
        // MainActivity started below.
        ShadowDialog.reset();
        main = main();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("30", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.amount).replace(".0", ""));
        // a lost session is answered with the token-invalid path, not a toast of success
        UserUtils.getInstance().setToken("stale");
        ShadowDialog.getLatestDialog().findViewById(R.id.receive).performClick();
        // isLogin turning false is the sign that the token-invalid handling ran.
        waitFor(() -> !UserUtils.getInstance().isLogin());
    }

    /** Every "go main" reaches the one main screen (singleTask): an IM sign-out elsewhere lands in its onNewIntent. */
    @Test
    public void goMainReachesTheRunningMainScreen() throws Exception {
        // Reads the launch mode declared for MainActivity; singleTask is what routes later intents
        // for it to the running instance.
        ActivityInfo info = app().getPackageManager().getActivityInfo(new ComponentName(app(), MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        loginAs("13900000803");
        // setup takes the activity through create, start and resume, so newIntent below reaches a
        // live instance as it would reach the running screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        // The EXTRA_EMCHAT_ERROR flag is what onNewIntent treats as an IM sign-out.
        main.newIntent(new Intent(app(), MainActivity.class).putExtra(MainActivity.EXTRA_EMCHAT_ERROR, true));
        assertFalse(UserUtils.getInstance().isLogin()); // onTokenInvalid()
    }

    /**
     * Checks the home page entries: the location line after a pick on the map, the fast menu, the
     * activity images, search and today's picks. Each entry is checked by the activity it starts.
     */
    @Test
    public void homePage() throws Exception {
        MainActivity main = main();
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        RecyclerView fast = list(home, R.id.familyBestServiceRv);
        // The fast menu is filled asynchronously; three entries mean the data has arrived, and the
        // clicks on positions 0 and 1 below rely on it.
        waitFor(() -> fast.getAdapter().getItemCount() == 3);
        screenshot(main, "main-home-page");
        View root = home.getView();
        // the location line takes the place picked on the map (first: the fragment's results come in order)
        AddressTest.locateAt(31.2304, 121.4737);
        tap(root.findViewById(R.id.addressView));
        // The chooser is started by hand from the captured intent. Its result is later fed back
        // with receiveResult under that same intent, so MainActivity matches it to its own
        // request.
        Intent pick = shadowOf(main).getNextStartedActivity();
        ChooseAddressActivity chooser = start(ChooseAddressActivity.class, pick);
        RecyclerView pois = chooser.findViewById(R.id.nearlyPoiRv);
        waitFor(() -> pois.getAdapter().getItemCount() > 1);
        click(pois, 1);
        // Idling afterwards lets the result handling update the address view before it is read.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        shadowOf(main.getMainLooper()).idle();
        // The home's location line must equal the title of the second POI, the one clicked.
        assertEquals(text(AddressTest.item(pois, 1), R.id.addressTitle), text(root, R.id.poiAddress));
        // fast menu "日常保洁" (vertical list), then the activity images follow the banner links
        click(fast, 0);
        assertStarted(main, ServiceListVerticalActivity.class);
        click(fast, 1);
        assertStarted(main, ServiceListHorizontalActivity.class);
        tap(root.findViewById(R.id.activityOne));
        // The first activity image opens the service list for the classify id carried by its
        // banner link, here "102".
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceListParentActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("102", banner.getStringExtra("extra_classify_id"));
        tap(root.findViewById(R.id.activity_thr));
        assertStarted(main, HelpActivity.class);
        tap(root.findViewById(R.id.searchView));
        assertStarted(main, SearchActivity.class);
        tap(root.findViewById(R.id.todaySupport));
        assertStarted(main, TodaySupportActivity.class);

    }

    /**
     * Opens the category tab and follows a hot entry and a sub-category entry to their service
     * lists.
     */
    @Test
    public void classifyTab() {
        MainActivity main = main();
        tab(main, R.id.classify);
        ClassifyFragment classify = fragment(main.getSupportFragmentManager().getFragments(), ClassifyFragment.class);
        RecyclerView parents = list(classify, R.id.parentClassifyRv);
        // 热门 + four categories
        waitFor(() -> parents.getAdapter().getItemCount() == 5);
        screenshot(main, "main-classify");
        RecyclerView hot = classify.getView().findViewById(R.id.hot_classify_recycler_view);
        assertEquals(5, hot.getAdapter().getItemCount());
        click(hot, 1);
        assertStarted(main, ServiceListVerticalActivity.class);
        // Takes the third category block of classifyRv and clicks the first entry of its nested
        // children list. A child opens the horizontal service list, while the hot entry above
        // opened the vertical one.
        RecyclerView children = AddressTest.item(list(classify, R.id.classifyRv), 2).findViewById(R.id.children_classify_recycler_view);
        click(children, 0);
        assertStarted(main, ServiceListHorizontalActivity.class);
    }

    /**
     * Covers both states of the "My" tab. Signed out, it offers login. Signed in, it shows the
     * basic info, balance and support services, and the last two more-option entries launch or ask
     * for companion apps.
     */
    @Test
    public void myHubAndCompanionApps() throws Exception {
        MainActivity main = main();
        tab(main, R.id.my);
        MyFragment my = fragment(main.getSupportFragmentManager().getFragments(), MyFragment.class);
        View root = my.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.login).getVisibility());
        tap(root.findViewById(R.id.login));
        assertStarted(main, LoginActivity.class);

        // Signing in only affects a MainActivity started afterwards, so a new one is started and
        // its MyFragment is looked up again.
        loginAs("13800138000");
        main = main();
        tab(main, R.id.my);
        View mine = fragment(main.getSupportFragmentManager().getFragments(), MyFragment.class).getView();
        waitFor(() -> mine.findViewById(R.id.basicInfoView).getVisibility() == View.VISIBLE);
        RecyclerView support = mine.findViewById(R.id.supportServiceRv);
        waitFor(() -> support.getAdapter().getItemCount() > 1);
        screenshot(main, "main-my");
        // A balance other than "0" shows the account values were loaded for this user.
        assertFalse(text(mine, R.id.balance).equals("0"));
        tap(mine.findViewById(R.id.balanceView));
        assertStarted(main, RechargeActivity.class);
        click(support, 1);
        assertStarted(main, ServiceDetailActivity.class);

        // companion apps: a toast when absent, the app's welcome screen when installed
        RecyclerView options = mine.findViewById(R.id.moreOptionRv);
        int count = options.getAdapter().getItemCount();
        // The last option's app is not installed here, so the toast asking for its installation is
        // expected.
        click(options, count - 1);
        assertEquals("请去应用市场安装悦邻技师端", ShadowToast.getTextOfLatestToast());
        PackageInfo merchant = new PackageInfo();
        merchant.packageName = "com.valmelia.housekeeping.merchant";
        // Installing a package that has only a name is enough for the next option to start that
        // app; the test checks just the package of the started intent.
        shadowOf(app().getPackageManager()).installPackage(merchant);
        click(options, count - 2);
        assertEquals("com.valmelia.housekeeping.merchant", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * Each of the four child fragments of the home's pager holds its own list, and the test waits
     * until all four have more than one item before switching pages.
     */
    @Test
    public void homeServiceTabsAndNewMerchants() {
        MainActivity main = main();
        HomeFragment home = fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        // The service tabs live in the home fragment's child manager, not the activity's, so
        // fragment() is given that list.
        Iterable<Fragment> tabs = home.getChildFragmentManager().getFragments();
        RecyclerView support = list(fragment(tabs, com.valmelia.housekeeping.user.ui.view.service.SupportServiceFragment.class), R.id.supportServiceRv);
        RecyclerView discount = list(fragment(tabs, com.valmelia.housekeeping.user.ui.view.service.DiscountServiceFragment.class), R.id.discountServiceRv);
        RecyclerView sale = list(fragment(tabs, com.valmelia.housekeeping.user.ui.view.service.SaleHigherServiceFragment.class), R.id.saleHigherServiceRv);
        RecyclerView shops = list(fragment(tabs, com.valmelia.housekeeping.user.ui.view.merchant.NewMerchantFragment.class), R.id.newStoreServiceRv);
        waitFor(() -> support.getAdapter().getItemCount() > 1 && discount.getAdapter().getItemCount() > 1
                && sale.getAdapter().getItemCount() > 1 && shops.getAdapter().getItemCount() > 1);
        screenshot(main, "main-home-tabs");
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // The page was switched with smooth scroll off, so the capture shows the discount tab
        // rather than a scroll in progress.
        screenshot(main, "main-home-discount");
        click(support, 0);
        assertStarted(main, ServiceDetailActivity.class);
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        screenshot(main, "main-home-new-merchants");
        // Position 1 of the new-merchant list opens that merchant's main screen.
        click(shops, 1);
        assertStarted(main, MerchantMainActivity.class);
    }

    /**
     * Today's picks show two groups, and the first is headed by the recommended group. A page of a
     * group's pager opens a service's detail.
     */
    @Test
    public void todayPicks() {
        MainActivity main = main();
        fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class).getView().findViewById(R.id.todaySupport).performClick();
        // next yields the TodaySupportActivity launched from main, and its own launches are then
        // checked through assertStarted(today, ...).
        TodaySupportActivity today = next(main, TodaySupportActivity.class);
        RecyclerView rv = today.findViewById(R.id.todaySupportRv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        screenshot(today, "main-today-picks");
        assertEquals("今日推荐", text(AddressTest.item(rv, 0), R.id.name));
        // The first page of the first group's ViewPager is clicked directly, without tap's delay.
        View page = ((ViewPager) AddressTest.item(rv, 0).findViewById(R.id.supportProjectVp)).getChildAt(0);
        page.performClick();
        assertStarted(today, ServiceDetailActivity.class);
    }
}
