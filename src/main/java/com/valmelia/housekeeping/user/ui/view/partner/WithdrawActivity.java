/*
 * Submits a withdrawal for one of two balances, chosen by the type extra. Type 2 fetches its
 * balance from the presenter and submits through applyHelpWithdraw; any other type shows the
 * balance string passed in and submits through applyWithdraw. The amount is checked as a positive
 * number before the map is sent. On success two EventBus refresh events are posted, the success
 * screen opens and this one finishes. The title menu opens the account setup screen.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.WithdrawActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IWithdrawView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.WithdrawPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity<WithdrawActivityBinding, WithdrawPresenter> implements IWithdrawView {
    private static final String EXTRA_BALANCE="extra_balance";
    private static final String EXTRA_TYPE="extra_type";
    private String balance;
    /** 提现类型，2乐助筹款提现，否则合伙人收益提现 */
    private int type;

    /**
     * Sets only the balance, so type falls back to 0 and the partner path is used.
     */
    public static void goIntent(Context context,String balance){
        Intent intent=new Intent(context,WithdrawActivity.class);
        intent.putExtra(EXTRA_BALANCE,balance);
        context.startActivity(intent);
    }

    /**
     * Sets only the type, so balance is null and shows "0" until a type 2 fetch replaces it.
     */
    public static void goIntent(Context context,int type){
        Intent intent=new Intent(context,WithdrawActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A logged-out user is redirected to login before any extras are read.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        balance=getIntent().getStringExtra(EXTRA_BALANCE);
        // When the extra is absent, type defaults to 0, which takes the non-2 path.
        type=getIntent().getIntExtra(EXTRA_TYPE,0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // A null balance is shown as "0". For type 2, onGetHelpAccountSuccess later overwrites it
        // with the formatted fetched value.
        binding.balance.setText(balance==null?"0":balance);
        binding.applyWithdraw.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                applyWithdraw();
            }
        });
    }

    @Override
    protected void loadData() {
        // Only type 2 fetches a balance; other types rely on the passed string.
        if (type==2) {
            mPresenter.selectHelpAccount();
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("提现")
                .setMenuText("提现账户")
                .setMenuTextColor(ContextCompat.getColor(this,R.color.color_666666))
                .showBottomShadow(0)
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         startActivity(WithdrawAccountActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected WithdrawPresenter getPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void onApplyWithdrawSuccess() {
        //发送刷新用户信息通知
        EventBus.getDefault().post("event_refresh_userinfo");
        //发送刷新提现记录通知
        EventBus.getDefault().post("event_refresh_withdraw_record");
        startActivity(WithdrawSuccessActivity.class);
        finish();
    }

    @Override
    public void onGetHelpAccountSuccess(float helpAccount) {
        binding.balance.setText(StringUtils.moneyFormat(helpAccount));
    }

    private void applyWithdraw(){
        // Empty input stops first. Then "abc" fails parsing and shows the invalid-amount toast,
        // "0" or "-5" shows the first toast again, and "12.5" passes.
        if (TextUtils.isEmpty(binding.inputNumber.getText())) {
            showToast("请输入充值金额");
            return;
        }
        try {
            float amount=Float.parseFloat(binding.inputNumber.getText().toString());
            if(amount<=0){
                showToast("请输入充值金额");
                return;
            }
        }catch (NumberFormatException e){
            showToast("请输入合法金额");
            return;
        }
        Map<String,String> map=new HashMap<>();
        // The typed text is sent, not the parsed float, so "12.50" goes to the server exactly as
        // entered.
        map.put("amount",binding.inputNumber.getText().toString());
        map.put("userId",String.valueOf(UserUtils.getInstance().getUserId()));
        // The same map goes to one of two presenter calls, chosen by the type read from the
        // intent.
        if (type==2) {
            mPresenter.applyHelpWithdraw(map);
        } else {
            mPresenter.applyWithdraw(map);
        }
    }
}
