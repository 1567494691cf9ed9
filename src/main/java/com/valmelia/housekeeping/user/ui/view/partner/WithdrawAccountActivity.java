/*
 * Lets a logged-in user set the account used for withdrawals: a real name and account number,
 * confirmed by a verification code. loadData fetches any saved account to prefill the fields. The
 * code button asks the presenter to send a code; on success the button is disabled while the
 * presenter's timer calls onTimerTick each second and onTimerFinish at the end. Saving checks
 * three fields and sends them as a map; success shows a toast and closes the screen. onDestroy
 * cancels the timer.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.WithdrawAccount;
import com.valmelia.housekeeping.user.databinding.WithdrawAccountActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IWithdrawAccountView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.WithdrawAccountPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawAccountActivity extends BaseActivity<WithdrawAccountActivityBinding, WithdrawAccountPresenter> implements IWithdrawAccountView {
    @Override
    protected void initView() {
        // The stored phone number is displayed for reference only; it is not put in the save
        // request.
        binding.telephone.setText(UserUtils.getInstance().getPhone());
        binding.save.setOnClickListener(new ViewOnClickListener());
        binding.getCode.setOnClickListener(new ViewOnClickListener());
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.save:
                    saveWithdrawAccount();
                    break;
                case R.id.getCode:
                    mPresenter.getCode();
                    break;
            }
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("设置提现账户")
                .builder();
    }

    @Override
    protected WithdrawAccountPresenter getPresenter() {
        return new WithdrawAccountPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectWithdrawAccount();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops later tick and finish callbacks from updating this
        // screen's views after it is gone.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onGetWithdrawAccountSuccess(WithdrawAccount data) {
        // A null result leaves the fields empty for a first-time setup.
        if (data != null) {
            binding.realName.setText(data.getAccountName());
            binding.account.setText(data.getAccount());
        }
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled until onTimerFinish re-enables it and restores its label and
        // colour.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
    }

    @Override
    public void onSaveWithdrawAccountSuccess() {
        showToast("保存成功");
        finish();
    }

    @Override
    public void onTimerTick(long s) {
        // For example, s = 59 shows the label "剩余59秒".
        binding.getCode.setText("剩余" + s + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText("获取验证码");
        binding.getCode.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    }

    /**
     * 保存提现账户
     */
    private void saveWithdrawAccount() {
        // The checks run in order: name, account, code. The first empty field shows its toast and
        // stops the save. isEmpty tests only length, so text made only of spaces passes.
        if (TextUtils.isEmpty(binding.realName.getText())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.account.getText())) {
            showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(binding.verifyCode.getText())) {
            showToast("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The request keys are userId, name, account and code; the values are the raw field text.
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("name", binding.realName.getText().toString());
        map.put("account", binding.account.getText().toString());
        map.put("code", binding.verifyCode.getText().toString());
        mPresenter.saveWithdrawAccount(map);
    }
}
