/*
 * Runs the student-aid flows, mostly as the demo user: browse and filter requests, follow one and
 * finish one early, donate money or goods, read records, manage your own requests, post growth
 * moments, report a request, publish after verification, withdraw raised funds and edit a request.
 * The public static helpers are also used by the group-buy tests. Each click helper pauses first,
 * so the app's click guard never swallows a tap, and lists are laid out before rows are clicked so
 * their view holders exist.
 */
package com.valmelia.housekeeping.user.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.AppTestBase;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CashOut;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.ui.view.help.*;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawSuccessActivity;
import com.valmelia.housekeeping.user.utils.IntentUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The 乐助 (student aid) module, reached from the home banner that links HelpActivity. */
public class HelpTest extends AppTestBase {

    /** Taps the home banner at this position (the stand-in's type-3 banners: 1 seckill, 2 help, 3 captain). */
    public static MainActivity tapHomeBanner(int position) {
        // Starts the home screen fresh on each call, waits until the banner holds enough items,
        // then pages to the position and idles the looper so that page's view exists before it is
        // clicked.
        MainActivity main = start(MainActivity.class, new Intent());
        BGABanner banner = main.findViewById(R.id.homeBanner);
        waitFor(() -> banner.getItemCount() > position);
        banner.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The click starts the linked screen from main, which the caller reads with next.
        banner.getItemView(position).performClick();
        return main;
    }

    /** The rows of a BRVAH list, once loaded. */
    public static BaseQuickAdapter<?, ?> rows(Activity a, int id, int atLeast) {
        // Polls until the list view exists, has an adapter and holds at least atLeast data items;
        // header rows are not counted.
        waitFor(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData().size() >= atLeast);
        RecyclerView rv = a.findViewById(id);
        // Measuring 1080 wide and up to 6000 tall, then laying out, binds view holders for the
        // rows that fit; without this, findViewHolderForAdapterPosition has no holders to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Clicks the view of row i (with header offset) in a list. */
    public static void clickRow(Activity a, int listId, int row, int viewId) {
        pause();
        // row + 1 items are awaited so the row index exists in the data.
        BaseQuickAdapter<?, ?> ad = rows(a, listId, row + 1);
        RecyclerView rv = a.findViewById(listId);
        // Adapter positions include the BRVAH header views, so the header count is added to the
        // data index.
        View item = rv.findViewHolderForAdapterPosition(row + ad.getHeaderLayoutCount()).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock pass the app's 200 ms double-click guard (ViewSingleClickListener, on the wall clock). */
    public static void pause() {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
        // After the real sleep, the looper clock is moved on 250 ms so that delayed tasks on it
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    public static void click(Activity a, int id) {
        pause();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, it acts on the latest shown dialog rather than on an activity.
     */
    static void dialogClick(int id) {
        pause();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads getTitle by reflection so any list bean with that method can be matched; any failure,
     * such as a missing method, gives null, which never equals a title.
     */
    static String titleOf(Object o) {
        try {
            return (String) o.getClass().getMethod("getTitle").invoke(o);
        } catch (Exception e) {
            return null;
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as the demo user and opens the aid home through the second banner, so each test that
     * starts here gets a new home screen.
     */
    static HelpActivity home() throws Exception {
        loginAs("13800138000");
        return next(tapHomeBanner(2), HelpActivity.class);
    }

    /**
     * Finds the row by title, clicks its item view, and waits until the detail title shows that
     * title; the cast to T is unchecked and callers take a HelpDetailActivity.
     */
    static <T extends Activity> T detail(HelpActivity home, String title) {
        clickRow(home, R.id.waitHelpRv, titlesIndex(rows(home, R.id.waitHelpRv, 2), title), R.id.itemView);
        HelpDetailActivity d = next(home, HelpDetailActivity.class);
        waitFor(() -> text(d, R.id.title).contains(title));
        return (T) d;
    }

    @Test
    public void aidHomeFiltersListsAndOpensMenuAndBanner() throws Exception {
        HelpActivity home = home();
        BaseQuickAdapter<?, ?> list = rows(home, R.id.waitHelpRv, 3);
        assertEquals(-1, titlesIndex(list, "小林的学费")); // rejected request is not public
        screenshot(home, "help-home");
        // The filter popup's early-finish entry must drop this title from the same adapter the
        // list already uses.
        click(home, R.id.filter);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.earlyFinish).performClick();
        waitFor(() -> list.getData().stream().noneMatch(h -> "助力山区孩子读书".equals(titleOf(h))));
        click(home, R.id.menu);
        dialogClick(R.id.myDonate);
        // The menu's my-donations entry must start HelpMyDonateActivity; only the started intent
        // is checked, and that screen is not run.
        assertEquals(HelpMyDonateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The aid home's own banner must load its one item before the header is tapped.
        waitFor(() -> ((BGABanner) home.findViewById(R.id.homeBanner)).getItemCount() == 1);
        click(home, R.id.headerView); // the aid banner (type 6) links the publish explanation
        next(home, HelpPublishExplainActivity.class);
    }

    /**
     * A linear search by title; -1 means no row has the title, which the tests use to assert that
     * a row is absent.
     */
    static int titlesIndex(BaseQuickAdapter<?, ?> ad, String title) {
        for (int i = 0; i < ad.getData().size(); i++) if (title.equals(titleOf(ad.getData().get(i)))) return i;
        return -1;
    }

    @Test
    public void detailFollowsAndOwnerFinishesEarly() throws Exception {
        HelpActivity home = home();
        HelpDetailActivity d = detail(home, "助力山区孩子读书");
        // The follow text before the tap is kept, so any change to it shows that the follow
        // toggled.
        String before = text(d, R.id.collectText);
        click(d, R.id.collectView);
        waitFor(() -> !text(d, R.id.collectText).equals(before));
        screenshot(d, "help-detail");
        // This request is the demo user's own, which the owner's menu on the next tap depends on.
        HelpDetailActivity own = detail(home, "小林的生活费");
        click(own, R.id.help); // the owner's menu
        dialogClick(R.id.finish);
        // Confirming with no reason is refused, and the same dialog stays open for the reason text
        // below.
        dialogClick(R.id.confirm);
        assertEquals("请输入提前结束原因", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("已申请到奖学金");
        dialogClick(R.id.confirm);
        waitFor(() -> text(own, R.id.status).contains("提前结束"));
    }

    @Test
    public void donateMoneyByCardStaysUnpaidAndGoodsAreCounted() throws Exception {
        HelpActivity home = home();
        BaseQuickAdapter<?, ?> list = rows(home, R.id.waitHelpRv, 2);
        // The help button of a money request opens the money donation screen.
        clickRow(home, R.id.waitHelpRv, titlesIndex(list, "助力山区孩子读书"), R.id.help);
        HelpDonateMoneyActivity money = next(home, HelpDonateMoneyActivity.class);
        click(money, R.id.submit);
        assertEquals("请选择或输入自定义捐赠金额", ShadowToast.getTextOfLatestToast());
        rows(money, R.id.donateAmountRv, 2);
        // Picks the second preset amount by clicking its whole row.
        clickRow(money, R.id.donateAmountRv, 1, 0);
        click(money, R.id.aliView);
        click(money, R.id.agreeCheckbox);
        screenshot(money, "help-donate-money");
        click(money, R.id.submit);
        // An Alipay donation ends in a shown dialog with a confirm button and starts no screen, so
        // the donation stays unpaid.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(money).getNextStartedActivity() == null);

        clickRow(home, R.id.waitHelpRv, titlesIndex(list, "为留守儿童捐赠冬衣"), R.id.help);
        HelpDonateMaterialActivity goods = next(home, HelpDonateMaterialActivity.class);
        // Two taps on add raise the quantity to 3, as the success screen shows; the express fields
        // are still empty, so the first submit is refused.
        click(goods, R.id.add);
        click(goods, R.id.add);
        click(goods, R.id.agreeCheckbox);
        click(goods, R.id.submit);
        assertEquals("请输入快递信息", ShadowToast.getTextOfLatestToast());
        ((EditText) goods.findViewById(R.id.deliveryName)).setText("中通快递");
        ((EditText) goods.findViewById(R.id.deliveryNumber)).setText("ZT20261218001");
        screenshot(goods, "help-donate-goods");
        click(goods, R.id.submit);
        waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null);
        HelpDonateSuccessActivity ok = next(goods, HelpDonateSuccessActivity.class);
        assertEquals("捐赠数量：3份", text(ok, R.id.count));
        screenshot(ok, "help-donate-success");
    }

    @Test
    public void projectDonationRecords() throws Exception {
        HelpDetailActivity d = detail(home(), "助力山区孩子读书");
        click(d, R.id.donateRecordMore);
        HelpDonateRecordActivity records = next(d, HelpDonateRecordActivity.class);
        assertTrue(rows(records, R.id.donateRecordRv, 3).getData().size() >= 3);
        screenshot(records, "help-donate-records");
    }

    @Test
    public void myRequestsShowProgressAndDeleteARejectedOne() throws Exception {
        HelpActivity home = home();
        click(home, R.id.menu);
        dialogClick(R.id.helpMyPublish);
        HelpMyPublishActivity mine = next(home, HelpMyPublishActivity.class);
        BaseQuickAdapter<?, ?> list = rows(mine, R.id.helpMyPublishRv, 2);
        screenshot(mine, "help-my-publish");
        // The rejected request is found by title once, and its index is reused for both row taps
        // below.
        int rejected = titlesIndex(list, "小林的学费");
        clickRow(mine, R.id.helpMyPublishRv, rejected, R.id.previewProgress);
        HelpProgressActivity progress = next(mine, HelpProgressActivity.class);
        // The progress screen shows the platform's reason for rejecting the request.
        waitFor(() -> text(progress, R.id.rejectReason).contains("缺少在读证明"));
        screenshot(progress, "help-progress");
        clickRow(mine, R.id.helpMyPublishRv, rejected, R.id.delete);
        // After the delete is confirmed, the rejected title must disappear from the loaded list.
        dialogClick(R.id.confirm);
        waitFor(() -> titlesIndex(list, "小林的学费") == -1);
    }

    @Test
    public void growUpMomentsCommentAndPublish() throws Exception {
        HelpDetailActivity d = detail(home(), "助力山区孩子读书");
        click(d, R.id.growUpMore);
        HelpGrowUpMomentActivity moments = next(d, HelpGrowUpMomentActivity.class);
        BaseQuickAdapter<?, ?> ms = rows(moments, R.id.growUpMomentRv, 1);
        // The first moment's reply count is kept so the new comment can be checked as exactly one
        // more.
        int replies = ((Dynamic) ms.getData().get(0)).getReplyList().size();
        clickRow(moments, R.id.growUpMomentRv, 0, R.id.operate);
        // The operate button opens a popup, and its comment entry shows the input bar on the
        // moments screen.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.comment).performClick();
        // 600 ms of looper time lets the input bar appear before its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View input = moments.findViewById(R.id.comment_input_layout);
        ((EditText) input.findViewById(R.id.content)).setText("小雨真棒");
        input.findViewById(R.id.send).performClick();
        waitFor(() -> ((Dynamic) ms.getData().get(0)).getReplyList().size() == replies + 1);
        screenshot(moments, "help-moments");
        clickRow(moments, R.id.growUpMomentRv, 0, R.id.itemView);
        HelpGrowUpMomentDetailActivity md = next(moments, HelpGrowUpMomentDetailActivity.class);
        waitFor(() -> !text(md, R.id.commentCount).isEmpty());
        screenshot(md, "help-moment-detail");

        // My moments is opened by class name from the detail screen.
        IntentUtils.goIntent(d, "ui.view.help.HelpMyGrowUpMomentActivity");
        HelpMyGrowUpMomentActivity my = next(d, HelpMyGrowUpMomentActivity.class);
        // The count before publishing, kept to check that a new moment was added.
        int before = rows(my, R.id.growUpMomentRv, 1).getData().size();
        click(my, R.id.publish);
        HelpGrowUpMomentPublishActivity publish = next(my, HelpGrowUpMomentPublishActivity.class);
        click(publish, R.id.publish);
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.content)).setText("期末考试全科优秀");
        click(publish, R.id.chooseLinkHelp);
        // The link chooser is started for a result; the test runs it from the captured intent and
        // hands its result back with receiveResult, as the system would.
        Intent linkIntent = shadowOf(publish).getNextStartedActivity();
        HelpGrowUpMomentLinkActivity link = start(HelpGrowUpMomentLinkActivity.class, linkIntent);
        clickRow(link, R.id.helpMyPublishRv, titlesIndex(rows(link, R.id.helpMyPublishRv, 1), "小林的生活费"), R.id.choose);
        shadowOf(publish).receiveResult(linkIntent, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        assertEquals("小林的生活费", text(publish, R.id.helpTitle));
        screenshot(publish, "help-moment-publish");
        click(publish, R.id.publish);
        waitFor(publish::isFinishing);
        // The list is looked up again from the activity rather than held, and it must grow past
        // the earlier count.
        waitFor(() -> my.findViewById(R.id.growUpMomentRv) != null && ((BaseQuickAdapter<?, ?>) ((RecyclerView) my.findViewById(R.id.growUpMomentRv)).getAdapter()).getData().size() > before);
        screenshot(my, "help-my-moments");
    }

    @Test
    public void myDonationsAndFollowedProjects() throws Exception {
        HelpActivity home = home();
        click(home, R.id.menu);
        dialogClick(R.id.myDonate);
        HelpMyDonateActivity mine = next(home, HelpMyDonateActivity.class);
        rows(mine, R.id.donateRecordRv, 2);
        // Every character except digits and the dot is stripped from the amount text before
        // parsing, and at least 100 is expected.
        waitFor(() -> !text(mine, R.id.amount).isEmpty() && Double.parseDouble(text(mine, R.id.amount).replaceAll("[^0-9.]", "")) >= 100);
        screenshot(mine, "help-my-donate");

        IntentUtils.goIntent(home, "ui.view.help.HelpCollectionActivity");
        HelpCollectionActivity follows = next(home, HelpCollectionActivity.class);
        BaseQuickAdapter<?, ?> list = rows(follows, R.id.helpCollectionRv, 2);
        // The size before the unfollow, so removing row 0 is checked as exactly one row fewer.
        int n = list.getData().size();
        screenshot(follows, "help-collection");
        clickRow(follows, R.id.helpCollectionRv, 0, R.id.delete);
        waitFor(() -> list.getData().size() == n - 1);
    }

    @Test
    public void reportAProject() throws Exception {
        HelpDetailActivity d = detail(home(), "为留守儿童捐赠冬衣");
        click(d, R.id.report);
        HelpReportActivity report = next(d, HelpReportActivity.class);
        // At least three report types load; the first submit has none chosen and is refused.
        rows(report, R.id.feedbackTypeRv, 3);
        click(report, R.id.submit);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        clickRow(report, R.id.feedbackTypeRv, 0, 0);
        ((EditText) report.findViewById(R.id.content)).setText("图片与描述不符");
        screenshot(report, "help-report");
        click(report, R.id.submit);
        waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishNeedsVerificationThenAVerifiedUserPublishes() throws Exception {
        // This user is not verified, so publishing is refused with a toast and leads to the verify
        // screen.
        loginAs("13900000100");
        HelpActivity home = next(tapHomeBanner(2), HelpActivity.class);
        click(home, R.id.publish);
        HelpPublishExplainActivity explain = next(home, HelpPublishExplainActivity.class);
        click(explain, R.id.publishHelp);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        HelpVerifyActivity verify = next(explain, HelpVerifyActivity.class);
        click(verify, R.id.verify);
        // Verifying without personal info is refused.
        assertEquals("请设置个人信息", ShadowToast.getTextOfLatestToast());
        screenshot(verify, "help-verify");

        loginAs("13600003001"); // the platform approved this user's student verification
        home = next(tapHomeBanner(2), HelpActivity.class);
        click(home, R.id.publish);
        explain = next(home, HelpPublishExplainActivity.class);
        click(explain, R.id.publishHelp);
        HelpPublishActivity publish = next(explain, HelpPublishActivity.class);
        // Permissions are granted so the picture picker opens without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(publish, R.id.chooseThumbView);
        // An 8 × 8 PNG is written to a temp file to serve as the chosen cover.
        File cover = File.createTempFile("cover", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getAbsolutePath());
        // The picker's static result listener is called directly with that file, as if the user
        // had picked it.
        PictureSelectionConfig.listener.onResult(List.of(media));
        ((EditText) publish.findViewById(R.id.target)).setText("5000.5");   // whole yuan only
        ((EditText) publish.findViewById(R.id.title)).setText("小雨的初中学费");
        ((EditText) publish.findViewById(R.id.content)).setText("小雨升入初中，申请三年学费。");
        click(publish, R.id.submit);
        // The decimal target is refused with the amount toast, while the whole 5000 set below
        // passes.
        assertEquals("请填写筹款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.target)).setText("5000");
        click(publish, R.id.submit);
        // The terms must be agreed before a submit goes through.
        assertEquals("请阅读并同意《爱心助学发起条款》和《发起人承诺书》", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.agreeCheckbox);
        screenshot(publish, "help-publish");
        click(publish, R.id.submit);
        waitFor(() -> "发布成功等待平台审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish closes the form.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void withdrawFromRaisedFundsLeavesThePartnerBalance() throws Exception {
        HelpActivity home = home();
        click(home, R.id.menu);
        dialogClick(R.id.myBalance);
        HelpIncomeActivity income = next(home, HelpIncomeActivity.class);
        // Of the 1500 raised, 800 is left to withdraw; after 300 is taken, 500 remains.
        waitFor(() -> text(income, R.id.balance).equals("800"));
        assertEquals("1500", text(income, R.id.amount));
        rows(income, R.id.incomeRv, 2);
        screenshot(income, "help-income");
        // The withdraw-record fragment is found in the fragment manager once its view exists, and
        // its list reuses the incomeRv id.
        waitFor(() -> income.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HelpWithdrawRecordFragment && f.getView() != null));
        RecyclerView outRv = income.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HelpWithdrawRecordFragment).findFirst().get().getView().findViewById(R.id.incomeRv);
        BaseQuickAdapter<?, ?> out = (BaseQuickAdapter<?, ?>) outRv.getAdapter();
        // One earlier withdrawal is listed before this one.
        waitFor(() -> out.getData().size() == 1);
        click(income, R.id.withdraw);
        WithdrawActivity withdraw = next(income, WithdrawActivity.class);
        waitFor(() -> text(withdraw, R.id.balance).equals("800"));
        ((EditText) withdraw.findViewById(R.id.input_number)).setText("300");
        // Toasts are cleared so the wait can tell whether this apply showed one or started the
        // success screen.
        ShadowToast.reset();
        click(withdraw, R.id.applyWithdraw);
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        next(withdraw, WithdrawSuccessActivity.class);
        waitFor(() -> text(income, R.id.balance).equals("500") && out.getData().size() == 2);
        assertTrue(out.getData().stream().anyMatch(c -> ((CashOut) c).getValue() == 300f && ((CashOut) c).getStatus() == 0));
        // After the withdrawal, the backend's share account reads 120.5.
        assertTrue(callBackend("user/getUserAccount", null).contains("\"shareAccount\":120.5"));
    }

    @Test
    public void editARequestWithTwoPicturesAndSave() throws Exception {
        HelpActivity home = home();
        // The string closes and reopens the quotes between the two addresses, so once embedded it
        // forms a JSON array of two pictures; the same text is then searched for in the saved
        // detail.
        String pics = "https://img.housekeeping.example/help/3_1.jpg\",\"https://img.housekeeping.example/help/3_2.jpg";
        // Sets the pictures of request 3 through the backend before the edit screen loads them.
        callBackend("help/saveHelp", "{\"id\":3,\"pics\":[\"" + pics + "\"]}");
        click(home, R.id.menu);
        dialogClick(R.id.helpMyPublish);
        HelpMyPublishActivity mine = next(home, HelpMyPublishActivity.class);
        clickRow(mine, R.id.helpMyPublishRv, titlesIndex(rows(mine, R.id.helpMyPublishRv, 2), "小林的生活费"), R.id.update);
        HelpPublishActivity edit = next(mine, HelpPublishActivity.class);
        // The edit screen must show both pictures before the request is saved.
        rows(edit, R.id.imageRv, 2);
        ((EditText) edit.findViewById(R.id.title)).setText("小林的高二生活费");
        click(edit, R.id.agreeCheckbox);
        // Toasts are cleared so the wait sees only the toast from this submit.
        ShadowToast.reset();
        click(edit, R.id.submit);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发布成功等待平台审核", ShadowToast.getTextOfLatestToast());
        String saved = callBackend("help/detail?id=3", null);
        // The saved request keeps the new title and still has both pictures; if the check fails,
        // its message holds the whole response.
        assertTrue(saved, saved.contains("小林的高二生活费") && saved.contains("\"pics\":[\"" + pics + "\"]"));
    }
}
