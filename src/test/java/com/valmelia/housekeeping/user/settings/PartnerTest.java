/*
 * Tests the partner program screens against the test backend. It covers the find screen and
 * sharing, an application and its pending status, the invitation list, and the income page with
 * its two tabs. It also covers setting a withdrawal account with an SMS code read from
 * BackendServer, and withdrawing, including refusals. Most tests log in as the demo user, whose
 * data already holds income and invitations; others use fresh numbers for a user with no
 * application or account. Helpers start each screen and wait for its asynchronous data.
 * AreaTestBase drops EventBus subscribers after each test so screens left from one test do not
 * answer the next one's events.
 */
package com.valmelia.housekeeping.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.partner.IncomeActivity;
import com.valmelia.housekeeping.user.ui.view.partner.NameListActivity;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerApplyActivity;
import com.valmelia.housekeeping.user.ui.view.partner.PartnerFindActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawAccountActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawActivity;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawSuccessActivity;
import com.valmelia.housekeeping.user.utils.StringUtils;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The partner program: recruit and share, apply, invitations, income, withdrawal account and withdrawal. */
public class PartnerTest extends AreaTestBase {

    /**
     * The demo account's phone, used both to log in and to read its SMS code from BackendServer.
     */
    static final String DEMO = "13800138000";

    static PartnerFindActivity partnerFind() {
        PartnerFindActivity find = start(PartnerFindActivity.class, new Intent(app(), PartnerFindActivity.class));
        // The screen shows the share view or the apply button depending on the user's partner
        // state. Waiting for either one means its data has arrived.
        waitFor(() -> find.binding.shareView.getVisibility() == View.VISIBLE || find.binding.partnerApply.getVisibility() == View.VISIBLE);
        return find;
    }

    static IncomeActivity income() {
        IncomeActivity income = start(IncomeActivity.class, new Intent(app(), IncomeActivity.class));
        // Waits for the balance text and for both tabs to report rows ≥ 0, that is, for both lists
        // to be past their unloaded state.
        waitFor(() -> income.binding.income.getText().length() > 0 && rows(income, 0) >= 0 && rows(income, 1) >= 0);
        return income;
    }

    /** Records shown on the income page's tab (0 income, 1 withdrawals); -1 before they arrive. */
    static int rows(IncomeActivity income, int tab) {
        // The tab's page is the ViewPager's child at that index, so a page not yet attached, or a
        // list not found, gives -1.
        View page = income.binding.viewPager.getChildAt(tab);
        RecyclerView rv = page == null ? null : page.findViewById(tab == 0 ? R.id.incomeRv : R.id.withdrawRv);
        // Before data arrives the adapter has no items and this gives -1. Once loaded, an empty
        // list may still count an item for its empty view, and getData then gives 0.
        return rv == null || rv.getAdapter().getItemCount() == 0 ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static String shareAccount() throws Exception {
        // Formats the backend's share balance the same way the screen does, so the two strings
        // compare exactly.
        return StringUtils.moneyFormat(data(callBackend("user/getUserAccount", null)).get("shareAccount").getAsFloat());
    }

    /**
     * The demo user is already a partner, so the apply button stays hidden and the share path is
     * offered.
     */
    @Test
    public void recruitPartnersAndShareInvite() throws Exception {
        loginAs(DEMO);
        PartnerFindActivity find = partnerFind();
        assertEquals(View.GONE, find.binding.partnerApply.getVisibility());
        screenshot(find, "partner-find");
        click(find.binding.shareToFriend);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechatFriend));
        // The started activity is looked up on the application's shadow rather than the find
        // activity's.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // no WeChat here: the SDK answers the share as cancelled through the app's WXEntryActivity
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
    }

    @Test
    public void applyToBePartner() throws Exception {
        // A fresh number with no application yet, so the find screen offers partnerApply.
        loginAs("13900000091");
        PartnerFindActivity find = partnerFind();
        click(find.binding.partnerApply);
        PartnerApplyActivity apply = next(find, PartnerApplyActivity.class);
        click(apply.binding.apply);
        // Submitting with every field empty stops at the first check, the missing name.
        assertEquals("请输入名字", toast());
        apply.binding.name.setText("赵六");
        apply.binding.telephone.setText("13900000091");
        apply.binding.address.setText("徐汇区漕溪路8号");
        apply.binding.village.setText("漕溪小区");
        screenshot(apply, "partner-apply");
        click(apply.binding.apply);
        // On success the apply screen finishes and leaves the success toast.
        waitFor(apply::isFinishing);
        assertEquals("提交成功", toast());

        // the find screen reloads the application on the refresh event before it hands it on
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(find, "partnerInfo") != null);
        // With an application on file, apply opens its status: under review, the stored village,
        // and no submit button.
        click(find.binding.partnerApply);
        PartnerApplyActivity status = next(find, PartnerApplyActivity.class);
        assertEquals("审核中", status.binding.verifyStatus.getText().toString());
        assertEquals("漕溪小区", status.binding.village.getText().toString());
        assertEquals(View.GONE, status.binding.apply.getVisibility());
    }

    @Test
    public void invitationRecords() throws Exception {
        loginAs(DEMO);
        PartnerFindActivity find = partnerFind();
        click(find.binding.inviteNameList);
        NameListActivity names = next(find, NameListActivity.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) names.binding.inviteNameListRv.getAdapter();
        // Waits for the demo data's two invitations, then lays the screen out so their holders
        // exist to read.
        waitFor(() -> adapter.getData().size() == 2);
        layout(names);
        View first = names.binding.inviteNameListRv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李先生", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("￥80.5", ((TextView) first.findViewById(R.id.income)).getText().toString());
        screenshot(names, "partner-invite-records");
        // The menu text on the invitation list leads to the income page.
        click(names, R.id.menu_text);
        next(names, IncomeActivity.class);
    }

    @Test
    public void myIncomeRecordsAndWithdrawals() throws Exception {
        loginAs(DEMO);
        IncomeActivity income = income();
        // The page's balance must match the backend's share account after the same formatting.
        assertEquals(shareAccount(), income.binding.income.getText().toString());
        assertEquals(2, rows(income, 0));
        screenshot(income, "partner-income");
        income.binding.viewPager.setCurrentItem(1);
        screenshot(income, "partner-income-withdrawals");
        // Confirming the time picker at once closes its dialog. No filtered result is asserted.
        click(income.binding.timeFilter);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setWithdrawalAccount() throws Exception {
        loginAs(DEMO);
        IncomeActivity income = income();
        click(income, R.id.menu_text);
        WithdrawAccountActivity account = next(income, WithdrawAccountActivity.class);
        waitFor(() -> account.binding.telephone.getText().length() > 0);
        // The name is cleared so the save meets the missing-name check even if the screen filled
        // it in from the loaded account.
        account.binding.realName.setText("");
        click(account.binding.save);
        assertEquals("请输入姓名", toast());
        account.binding.realName.setText("张女士");
        account.binding.account.setText("zhang@example.com");
        click(account.binding.getCode);
        // The send is only counted as done once the button is disabled, and only then is the code
        // read from BackendServer.
        waitFor(() -> !account.binding.getCode.isEnabled());
        account.binding.verifyCode.setText(BackendServer.smsCode(DEMO));
        screenshot(account, "partner-withdraw-account");
        click(account.binding.save);
        waitFor(account::isFinishing);
        // The saved account is confirmed by reading it back from the backend.
        assertEquals("zhang@example.com", data(callBackend("user/getWithDrawalAccount", "{}")).get("account").getAsString());
    }

    @Test
    public void withdrawToSuccess() throws Exception {
        loginAs(DEMO);
        // The account is set through the backend with a freshly sent code, so this test does not
        // depend on the account screen.
        callBackend("common/sendMsgCode?type=3&phone=" + DEMO, null);
        callBackend("user/withdrawalAccountSettings", "{\"name\":\"张女士\",\"account\":\"zhang@example.com\",\"code\":\"" + BackendServer.smsCode(DEMO) + "\"}");
        IncomeActivity income = income();
        // The starting balance is parsed so the expected value can be formatted as before − 20.
        float before = Float.parseFloat(income.binding.income.getText().toString());
        int withdrawals = rows(income, 1);
        click(income.binding.withdraw);
        WithdrawActivity withdraw = next(income, WithdrawActivity.class);
        // The withdraw screen shows the same balance text as the income page.
        assertEquals(income.binding.income.getText().toString(), withdraw.binding.balance.getText().toString());
        click(withdraw.binding.applyWithdraw);
        assertEquals("请输入充值金额", toast());

        withdraw.binding.inputNumber.setText("20");
        screenshot(withdraw, "partner-withdraw");
        click(withdraw.binding.applyWithdraw);
        waitFor(withdraw::isFinishing);
        WithdrawSuccessActivity success = next(withdraw, WithdrawSuccessActivity.class);
        screenshot(success, "partner-withdraw-success");
        // After success the income page must refresh: the balance drops by 20 and the withdrawals
        // tab gains one row. Math.max counts an unloaded -1 as 0, so -1 before needs 1 after, and
        // 3 before needs 4.
        waitFor(() -> income.binding.income.getText().toString().equals(StringUtils.moneyFormat(before - 20)) && rows(income, 1) == Math.max(withdrawals, 0) + 1);
    }

    @Test
    public void withdrawalRefusedAboveBalanceOrWithoutAccount() throws Exception {
        loginAs("13900000095");
        WithdrawAccountActivity account = start(WithdrawAccountActivity.class, new Intent(app(), WithdrawAccountActivity.class));
        account.binding.realName.setText("钱七");
        account.binding.account.setText("qian@example.com");
        account.binding.verifyCode.setText("123");
        click(account.binding.save);
        // A wrong code is refused, so this fresh user still has no account and the withdrawal
        // below is refused for lack of one.
        waitFor(() -> "验证码错误".equals(toast()));
        WithdrawActivity none = start(WithdrawActivity.class, new Intent(app(), WithdrawActivity.class));
        none.binding.inputNumber.setText("1");
        click(none.binding.applyWithdraw);
        waitFor(() -> "请先设置提现账户".equals(toast()));

        loginAs(DEMO);
        callBackend("common/sendMsgCode?type=3&phone=" + DEMO, null);
        callBackend("user/withdrawalAccountSettings", "{\"name\":\"张女士\",\"account\":\"zhang@example.com\",\"code\":\"" + BackendServer.smsCode(DEMO) + "\"}");
        String balance = shareAccount();
        // The screen is started directly, with the current balance passed as extra_balance.
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent(app(), WithdrawActivity.class).putExtra("extra_balance", balance));
        // Asks 0.01 above the balance (a balance of 100.00 gives 100.01), which must be refused.
        withdraw.binding.inputNumber.setText(String.valueOf(Float.parseFloat(balance) + 0.01f));
        click(withdraw.binding.applyWithdraw);
        waitFor(() -> "可提现余额不足".equals(toast()));
        // The refusal leaves the backend balance unchanged and the withdraw screen open.
        assertEquals(balance, shareAccount());
        assertTrue(!withdraw.isFinishing());
    }
}
