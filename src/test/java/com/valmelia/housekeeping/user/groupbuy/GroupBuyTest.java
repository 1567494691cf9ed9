/*
 * Drives the group-buy screens against the test backend: the captain form through the home banner,
 * list fragments inside a bare host activity, and other screens through class-name links. Taps go
 * through HelpTest's click, clickRow and pause, so the app's click guard does not swallow them,
 * and lists are awaited with its rows. Rows of the manage list are found by group id, so each step
 * looks the row up again after the list reloads.
 */
package com.valmelia.housekeeping.user.groupbuy;

import static com.valmelia.housekeeping.user.help.HelpTest.click;
import static com.valmelia.housekeeping.user.help.HelpTest.clickRow;
import static com.valmelia.housekeeping.user.help.HelpTest.pause;
import static com.valmelia.housekeeping.user.help.HelpTest.rows;
import static com.valmelia.housekeeping.user.help.HelpTest.tapHomeBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.ui.view.groupBuy.*;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The group-buy module. The captain form is linked by a home banner; the other screens are linked by class name
 * (IntentUtils.goIntent); its fragments have no host activity in the code, so a plain one hosts them here.
 */
public class GroupBuyTest extends AppTestBase {

    /**
     * Builds and sets up a FragmentActivity, sets the app theme before the fragment's views are
     * inflated, and adds the fragment to the content view with commitNow so its view exists when
     * this returns.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    /** Opens a screen by class name from the home screen, as a banner link does. */
    static Activity link(String className) {
        // MainActivity is started first so goIntent has a live activity to start from; the caller
        // reads the linked screen from the returned activity's next started intent.
        Activity main = start(MainActivity.class, new Intent());
        IntentUtils.goIntent(main, className);
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pauses before the click to pass the 200 ms guard, and again after it so the looper runs the
     * dialog's work before the next step.
     */
    static void dialogClick(int id) {
        pause();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        pause();
    }

    /**
     * Returns the index of the row whose GroupBuyManageInfo id matches; a missing group fails the
     * test with an AssertionError naming the id.
     */
    static int rowOfGroup(BaseQuickAdapter<?, ?> list, String id) {
        for (int i = 0; i < list.getData().size(); i++) if (id.equals(((GroupBuyManageInfo) list.getData().get(i)).getId())) return i;
        throw new AssertionError("no group " + id);
    }

    @Test
    public void applyToBeCaptain() throws Exception {
        loginAs("13900000200");
        CaptainApplyActivity apply = next(tapHomeBanner(3), CaptainApplyActivity.class);
        click(apply, R.id.captainApply);
        // The empty form fails its first check with the contact-name toast.
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.name)).setText("陈团长");
        ((EditText) apply.findViewById(R.id.phone)).setText("13900000200");
        click(apply, R.id.areaView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.provincePicker) != null);
        // Confirming the picker unchanged fills the area with its initial selection.
        dialogClick(R.id.confirm);
        assertEquals("上海市 上海市 浦东新区", text(apply, R.id.area));
        ((EditText) apply.findViewById(R.id.address)).setText("世纪花园");
        screenshot(apply, "groupbuy-captain-apply");
        click(apply, R.id.captainApply);
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        CaptainApplyResultActivity result = next(apply, CaptainApplyResultActivity.class);
        assertEquals("提交成功，等待平台回复", text(result, R.id.tipText));
        screenshot(result, "groupbuy-captain-result");
        CaptainApplyActivity again = next(tapHomeBanner(3), CaptainApplyActivity.class);
        waitFor(again::isFinishing); // under review: the form gives way to the result screen
        next(again, CaptainApplyResultActivity.class);
    }

    @Test
    public void browseProductsAndOpenAGroup() throws Exception {
        loginAs("13800138000");
        // The product list must hold at least two rows before the start button of row 0 is tapped.
        FragmentActivity a = host(GroupBuyProductFragment.newInstance(1));
        BaseQuickAdapter<?, ?> list = rows(a, R.id.recyclerView, 2);
        screenshot(a, "groupbuy-products");
        clickRow(a, R.id.recyclerView, 0, R.id.startGroup);
        GroupBuyOpenActivity open = next(a, GroupBuyOpenActivity.class);
        waitFor(() -> text(open, R.id.info).contains("原价"));
        click(open, R.id.open);
        waitFor(() -> "开团成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.qrcode) != null);
        screenshot(open, "groupbuy-open");
    }

    @Test
    public void manageMyGroupsRenameDisbandDelete() throws Exception {
        loginAs("13800138000");
        FragmentActivity a = host(new GroupBuyManageListFragment());
        BaseQuickAdapter<?, ?> list = rows(a, R.id.recyclerView, 2);
        screenshot(a, "groupbuy-manage");
        // Group 2 is looked up by id at each step, because renaming and disbanding reload the
        // list.
        clickRow(a, R.id.recyclerView, rowOfGroup(list, "2"), R.id.startGroup);
        dialogClick(R.id.edit);
        EditText title = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // An empty name is confirmed first; the second confirm reuses this same field, so the test
        // relies on the empty name leaving the dialog open.
        title.setText("");
        dialogClick(R.id.confirm);
        title.setText("小区空调拼团");
        dialogClick(R.id.confirm);
        waitFor(() -> "小区空调拼团".equals(((GroupBuyManageInfo) list.getData().get(rowOfGroup(list, "2"))).getName()));
        clickRow(a, R.id.recyclerView, rowOfGroup(list, "2"), R.id.startGroup);
        dialogClick(R.id.disband);
        dialogClick(R.id.confirm);
        waitFor(() -> "解散成功".equals(ShadowToast.getTextOfLatestToast()));
        // The size is taken after disbanding, so the delete is checked as exactly one row fewer.
        int n = list.getData().size();
        clickRow(a, R.id.recyclerView, rowOfGroup(list, "2"), R.id.startGroup);
        dialogClick(R.id.delete);
        dialogClick(R.id.confirm);
        waitFor(() -> list.getData().size() == n - 1);
    }

    @Test
    public void captainOrdersAndOneGroupsOrders() throws Exception {
        loginAs("13800138000");
        // The class-name link opens the captain's order list, and its fragment is found in the
        // fragment manager once it has been added.
        Activity main = link("ui.view.groupBuy.GroupBuyCaptainOrderActivity");
        GroupBuyCaptainOrderActivity orders = next(main, GroupBuyCaptainOrderActivity.class);
        waitFor(() -> orders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GroupBuyCaptainOrderFragment));
        RecyclerView all = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GroupBuyCaptainOrderFragment)
                .findFirst().get().requireView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 3); // every group's orders
        screenshot(orders, "groupbuy-captain-orders");
        FragmentActivity a = host(new GroupBuyManageListFragment());
        // The row of group 1 is clicked as a whole (view id 0), which opens that group's orders.
        clickRow(a, R.id.recyclerView, rowOfGroup(rows(a, R.id.recyclerView, 1), "1"), 0);
        GroupBuyOrderActivity one = next(a, GroupBuyOrderActivity.class);
        BaseQuickAdapter<?, ?> list = rows(one, R.id.recyclerView, 1);
        // The first child of the header states the number of deals, which must equal the number of
        // rows loaded.
        waitFor(() -> ((TextView) list.getHeaderLayout().getChildAt(0)).getText().toString().contains("已成交 " + list.getData().size() + " 单"));
        screenshot(one, "groupbuy-team-orders");
    }

    @Test
    public void captainIncomeStatistics() throws Exception {
        loginAs("13800138000");
        backend.joinTeam(1, 201, 2, LocalDate.now().minusDays(1) + " 18:00:00"); // a neighbour's 2 × 79 yesterday
        Activity main = link("ui.view.groupBuy.GroupBuyStatisticsActivity");
        GroupBuyStatisticsActivity stats = next(main, GroupBuyStatisticsActivity.class);
        // The 474.00 includes the 158.00 just added; the other 316.00 and the other three orders
        // come from the demo data.
        waitFor(() -> text(stats, R.id.totalIncome).equals("474.00"));
        assertEquals("4", text(stats, R.id.totalOrder));
        // The added order is dated yesterday, so today stays at 0 and yesterday counts 1.
        assertEquals("0", text(stats, R.id.todayOrder));
        assertEquals("1", text(stats, R.id.yesterdayOrder));
        assertEquals("158.00", text(stats, R.id.yesterdayIncome));
        screenshot(stats, "groupbuy-statistics");
    }

    @Test
    public void myGroupBuyOrdersByStatus() throws Exception {
        loginAs("13800138000");
        FragmentActivity a = host(new OrderGroupBuyFragment());
        BaseQuickAdapter<?, ?> all = rows(a, R.id.recyclerView, 2);
        assertEquals(2, all.getData().size()); // the demo user's own orders, one of them still grouping
        assertTrue(all.getData().stream().anyMatch(o -> ((GroupBuyOrder) o).getStatus() == 0));
        screenshot(a, "groupbuy-my-orders");
    }
}
