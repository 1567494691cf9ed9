/*
 * Login screen with two modes, verification code (loginType 1) and password (loginType 2), plus
 * WeChat and Alipay login. Every login action is gated on the agreement checkbox held in isAgree.
 * The click handler changes loginType and isAgree, and setTitleUI, setLoginButtonUI and
 * setCheckboxUI redraw the views from that state. Code mode only forwards the phone number to
 * LoginVerifyCodeInputActivity, while password mode and the third-party modes go through the
 * presenter. A WeChat result arrives as a sticky EventBus event once loadData has registered the
 * activity. The presenter then calls back either onBindPhoneSuccess, when a phone must be bound
 * first, or onLoginSuccess.
 */
package com.valmelia.housekeeping.user.ui.view.login;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.databinding.LoginActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatRespResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.iview.ILoginView;
import com.valmelia.housekeeping.user.ui.view.login.presenter.LoginPresenter;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.UpdatePasswordActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginActivityBinding, LoginPresenter> implements TextWatcher, ILoginView {

    /**
     * 登录类型
     * 1-验证码，2-密码
     */
    private int loginType = 1;

    /**
     * 是否同意《用户协议》和《隐私协议》
     */
    private boolean isAgree;

    /**
     * Every clickable view shares one single-click listener type that switches on the id.
     */
    @Override
    protected void initView() {
        binding.userAgreement.setOnClickListener(new ViewOnClickListener());
        binding.privateAgreement.setOnClickListener(new ViewOnClickListener());

        binding.checkbox.setOnClickListener(new ViewOnClickListener());

        binding.phoneClear.setOnClickListener(new ViewOnClickListener());
        binding.passwordClear.setOnClickListener(new ViewOnClickListener());

        binding.loginTypeVerifyCode.setOnClickListener(new ViewOnClickListener());
        binding.loginTypePassword.setOnClickListener(new ViewOnClickListener());

        binding.wechatLogin.setOnClickListener(new ViewOnClickListener());
        binding.alipayLogin.setOnClickListener(new ViewOnClickListener());

        binding.login.setOnClickListener(new ViewOnClickListener());
        binding.forgetPassword.setOnClickListener(new ViewOnClickListener());

        // The telephone and password fields share this watcher, so either edit refreshes the login
        // button.
        binding.telephone.addTextChangedListener(this);
        binding.password.addTextChangedListener(this);

        // setTitleUI already ends with setLoginButtonUI. The button is styled for the default code
        // mode before any text is entered.
        setTitleUI();
        setLoginButtonUI();
        setCheckboxUI();
    }

    /**
     * The lint suppression covers the switch on R.id constants.
     */
    @SuppressLint("NonConstantResourceId")
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.userAgreement: {
                    // The agreement links open in WebViewActivity, which receives a page title and
                    // an address.
                    WebViewActivity.goIntent(LoginActivity.this, "用户使用协议", "https://shop.service-portal.example/content.html?type=1");
                }
                break;

                case R.id.privateAgreement: {
                    WebViewActivity.goIntent(LoginActivity.this, "隐私协议", "https://shop.service-portal.example/content.html?type=2");
                }
                break;

                case R.id.checkbox: {
                    // The flag is toggled and the icon redrawn. Nothing else reads the flag until
                    // a login action is clicked.
                    isAgree = !isAgree;
                    setCheckboxUI();
                }
                break;

                case R.id.phoneClear: {
                    binding.telephone.setText(null);
                }
                break;

                case R.id.passwordClear: {
                    binding.password.setText(null);
                }
                break;

                case R.id.wechatLogin: {
                    // The agreement gate returns from onSingleClick, so the presenter is never
                    // called while the box is unchecked. The same gate guards Alipay and the main
                    // login button.
                    if (!isAgree) {
                        showToast("是否同意用户协议和隐私协议");
                        return;
                    }
                    mPresenter.awakenWechat();
                }
                break;

                case R.id.alipayLogin: {
                    if (!isAgree) {
                        showToast("是否同意用户协议和隐私协议");
                        return;
                    }
                    mPresenter.awakenAlipay();
                }
                break;

                case R.id.loginTypeVerifyCode: {
                    // Switching modes only changes loginType and redraws. The text already typed
                    // in the fields is kept.
                    loginType = 1;
                    setTitleUI();
                }
                break;

                case R.id.loginTypePassword: {
                    loginType = 2;
                    setTitleUI();
                }
                break;

                case R.id.login: {
                    // The agreement is checked before the mode, so even the "next step" in code
                    // mode is blocked without consent.
                    if (!isAgree) {
                        showToast("是否同意用户协议和隐私协议");
                        return;
                    }
                    // In code mode only the phone is required here. The code is entered on the
                    // next screen, and this activity stays open underneath.
                    if (loginType == 1) {
                        if (TextUtils.isEmpty(binding.telephone.getText())) {
                            showToast(R.string.please_enter_your_telephone_number);
                            return;
                        }
                        LoginVerifyCodeInputActivity.goIntent(LoginActivity.this, binding.telephone.getText().toString());
                    } else if (loginType == 2) {
                        // In password mode the presenter performs the login itself. Success or a
                        // phone-binding requirement comes back through the ILoginView callbacks.
                        mPresenter.passwordLogin();
                    }
                }
                break;

                case R.id.forgetPassword: {
                    // The forgot-password link opens UpdatePasswordActivity and is only visible in
                    // password mode.
                    startActivity(UpdatePasswordActivity.class);
                }
                break;

            }
        }
    }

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

    public void setCheckboxUI() {
        if (isAgree) {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * loginType 1 enlarges and bolds the code tab, hides the password row and the forgot link, and
     * greys the password tab. loginType 2 does the reverse, for example a 20sp bold black password
     * tab with the password row visible. INVISIBLE keeps the hidden views' layout space, so the
     * screen does not shift. Other values change nothing but the button.
     */
    private void setTitleUI() {
        if (loginType == 1) {
            binding.loginTypeVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.loginTypeVerifyCode.getPaint().setFakeBoldText(true);
            binding.loginTypeVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.black));

            binding.loginTypePassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.loginTypePassword.getPaint().setFakeBoldText(false);
            binding.loginTypePassword.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

            binding.passwordView.setVisibility(View.INVISIBLE);
            binding.forgetPassword.setVisibility(View.INVISIBLE);
        } else if (loginType == 2) {
            binding.loginTypeVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.loginTypeVerifyCode.getPaint().setFakeBoldText(false);
            binding.loginTypeVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

            binding.loginTypePassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.loginTypePassword.getPaint().setFakeBoldText(true);
            binding.loginTypePassword.setTextColor(ContextCompat.getColor(this, R.color.black));

            binding.passwordView.setVisibility(View.VISIBLE);
            binding.forgetPassword.setVisibility(View.VISIBLE);
        }
        // The button rules depend on the mode, so they are re-evaluated after every mode switch.
        setLoginButtonUI();
    }

    /**
     * Code mode enables the button as soon as the phone is non-empty and labels it "next step".
     * Password mode needs both the phone and the password and labels it "login". Any other
     * loginType leaves the button as it was.
     */
    private void setLoginButtonUI() {
        if (loginType == 1) {
            if (!TextUtils.isEmpty(binding.telephone.getText())) {
                binding.login.setEnabled(true);
                binding.login.setBackgroundResource(R.drawable.main_round_5_button_background);
            } else {
                binding.login.setEnabled(false);
                binding.login.setBackgroundResource(R.drawable.main_round_5_button_disable_background);
            }
            binding.login.setText(R.string.next_step);
        } else if (loginType == 2) {
            if (!TextUtils.isEmpty(binding.telephone.getText()) && !TextUtils.isEmpty(binding.password.getText())) {
                binding.login.setEnabled(true);
                binding.login.setBackgroundResource(R.drawable.main_round_5_button_background);
            } else {
                binding.login.setEnabled(false);
                binding.login.setBackgroundResource(R.drawable.main_round_5_button_disable_background);
            }
            binding.login.setText(R.string.login);
        }
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The activity registers in loadData. Because the subscriber is sticky, a WeChat result
        // posted before registration is still delivered.
        EventBus.getDefault().register(this);
    }

    /**
     * This runs on the main thread, so the presenter call and any toast happen on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatRespResult result) {
        // A non-null result's code is handed to the presenter to finish WeChat login, and a null
        // result is reported as a failed WeChat launch.
        if (result != null) {
            mPresenter.wechatLogin(result.getCode());
        } else {
            showToast("调起微信失败");
        }
    }

    @Override
    public void onBindPhoneSuccess(LoginInfo data) {
        showToast("请绑定手机号");
        BindTelephoneActivity.goIntent(this, data);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // These are the same three refresh events that BindTelephoneActivity posts, so the other
        // screens reload user, cart and order data after either path.
        EventBus.getDefault().post("event_refresh_userinfo");
        EventBus.getDefault().post("event_refresh_shopping_car");
        EventBus.getDefault().post("event_refresh_service_order");
        startActivity(MainActivity.class);
        finish();
    }

}
