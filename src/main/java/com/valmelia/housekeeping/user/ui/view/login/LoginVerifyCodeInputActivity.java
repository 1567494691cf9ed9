/*
 * Collects an SMS verification code for a phone number passed in the launching Intent, and logs in
 * with it. The number is read once in getIntentData. It is then reused for each send and login
 * request made through the presenter. The presenter reports back through the view callbacks: a
 * successful send disables the resend control, each timer tick relabels it with the seconds left,
 * and the timer's end re-enables it. A successful login broadcasts refresh events, opens the main
 * screen and closes this one.
 */
package com.valmelia.housekeeping.user.ui.view.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.LoginVerifyCodeInputActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.iview.ILoginVerifyCodeInputView;
import com.valmelia.housekeeping.user.ui.view.login.presenter.LoginVerifyCodeInputPresenter;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码输入界面
 * 
 */
public class LoginVerifyCodeInputActivity extends BaseActivity<LoginVerifyCodeInputActivityBinding, LoginVerifyCodeInputPresenter> implements ILoginVerifyCodeInputView {

    /**
     * Key shared by goIntent, which writes the number, and getIntentData, which reads it back.
     */
    private static final String EXTRA_TELEPHONE = "extra_telephone";

    private String telephone;

    @Override
    protected boolean getIntentData() {
        telephone = getIntent().getStringExtra(EXTRA_TELEPHONE);
        // A missing or empty number closes the screen at once, because every presenter call here
        // needs it.
        if (TextUtils.isEmpty(telephone)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Fills the number into a format string resource to show where the code was sent.
        binding.telephone.setText(String.format(getResources().getString(R.string.sms_code_send_to_with_blank), telephone));
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.login.setOnClickListener(new ViewOnClickListener());
        binding.getCode.setOnClickListener(new ViewOnClickListener());

        // Re-evaluates the login button's look after each edit of the code field.
        binding.verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonUI();
            }
        });

        // Sets the starting look before any typing, while the field may still be empty.
        setLoginButtonUI();
    }

    /**
     * Only swaps the background between enabled and disabled styles; the button stays clickable,
     * so the click handler checks for an empty code again.
     */
    private void setLoginButtonUI() {
        if (!TextUtils.isEmpty(binding.verifyCode.getText())) {
            binding.login.setBackgroundResource(R.drawable.main_round_5_button_background);
        } else {
            binding.login.setBackgroundResource(R.drawable.main_round_5_button_disable_background);
        }
    }

    @Override
    protected LoginVerifyCodeInputPresenter getPresenter() {
        return new LoginVerifyCodeInputPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the first code for the number without waiting for a tap on the resend control.
        mPresenter.sendVerifyCode(telephone);
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's countdown before teardown, since its tick and finish callbacks
        // write to this screen's views.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Stays disabled and greyed until onTimerFinish restores it.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        binding.getCode.setText("剩余" + s + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.send_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onLoginSuccess() {
        // Posts three plain string events on the default EventBus before leaving; subscribers
        // match on these exact strings.
        EventBus.getDefault().post("event_refresh_userinfo");
        EventBus.getDefault().post("event_refresh_shopping_car");
        EventBus.getDefault().post("event_refresh_service_order");
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * A new instance is set on each of the three views, and onSingleClick routes by view id.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                // 返回
                case R.id.back:
                    finish();
                    break;
                // 登录
                case R.id.login:
                    // This guard is needed because the login button is restyled but never
                    // disabled.
                    if (TextUtils.isEmpty(binding.verifyCode.getText())) {
                        showToast(R.string.please_enter_sms_verify_code);
                        return;
                    }
                    mPresenter.verifyCodeLogin(telephone);
                    break;
                // 重新发送验证码
                case R.id.getCode:
                    // Resending reuses the number from the Intent and goes through the same
                    // presenter call as the first send.
                    mPresenter.sendVerifyCode(telephone);
                    break;
            }
        }
    }

    /**
     * Static launcher; telephone must be non-empty, or the new screen closes itself in
     * getIntentData.
     */
    public static final void goIntent(Context context, String telephone) {
        Intent intent = new Intent(context, LoginVerifyCodeInputActivity.class);
        intent.putExtra(EXTRA_TELEPHONE, telephone);
        context.startActivity(intent);
    }
}
