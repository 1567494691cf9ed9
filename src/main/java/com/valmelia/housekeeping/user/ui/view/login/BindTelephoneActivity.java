/*
 * Screen where a user who arrived with a LoginInfo from the login flow binds a phone number.
 * goIntent stores the LoginInfo as an extra, getIntentData reads it back, and the register button
 * hands it to the presenter. A shared TextWatcher restyles the register button whenever either
 * field changes. The presenter sends the verification code and drives a countdown through
 * onVerifyCodeSendSuccess, onTimerTick and onTimerFinish. On success the screen posts three
 * refresh events, opens MainActivity and finishes itself.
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
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.databinding.BindTelephoneActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.iview.IBindTelephoneView;
import com.valmelia.housekeeping.user.ui.view.login.presenter.BindTelephonePresenter;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号界面
 */
public class BindTelephoneActivity extends BaseActivity<BindTelephoneActivityBinding, BindTelephonePresenter> implements TextWatcher, IBindTelephoneView {

    /**
     * This key is shared by goIntent and getIntentData.
     */
    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    /**
     * This is only passed along to the presenter's register call. It is not read or changed here.
     */
    private LoginInfo loginInfo;

    public static void goIntent(Context context, LoginInfo data) {
        Intent intent = new Intent(context, BindTelephoneActivity.class);
        // The value is read back in getIntentData with getSerializableExtra under the same key.
        intent.putExtra(EXTRA_LOGIN_INFO, data);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The field is filled before the superclass result is returned, so the rest of the setup
        // can rely on it.
        loginInfo = (LoginInfo) getIntent().getSerializableExtra(EXTRA_LOGIN_INFO);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Each button gets its own single-click listener, and all of them are routed through one
        // switch on the view id.
        binding.phoneClear.setOnClickListener(new ViewOnClickListener());
        binding.getCode.setOnClickListener(new ViewOnClickListener());
        binding.login.setOnClickListener(new ViewOnClickListener());

        // Both fields share this activity as their watcher, so an edit in either one re-evaluates
        // the button.
        binding.telephone.addTextChangedListener(this);
        binding.verifyCode.addTextChangedListener(this);

        // The watcher fires only on changes, so the initial style is applied here explicitly.
        setLoginButtonUI();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.bind_telephone)
                .builder();
    }

    @Override
    protected BindTelephonePresenter getPresenter() {
        return new BindTelephonePresenter(this);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.getCode: {
                    mPresenter.sendVerifyCode();
                }
                break;

                case R.id.phoneClear: {
                    binding.telephone.setText(null);
                }
                break;

                case R.id.login: {
                    // The LoginInfo from the intent is passed to the presenter together with the
                    // form.
                    mPresenter.register(loginInfo);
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

    /**
     * Only the background switches between the enabled and disabled drawables, and the button's
     * enabled state is left alone. The button looks active only when both the phone and the code
     * are non-empty.
     */
    private void setLoginButtonUI() {
        if (TextUtils.isEmpty(binding.telephone.getText()) || TextUtils.isEmpty(binding.verifyCode.getText())) {
            binding.login.setBackgroundResource(R.drawable.main_round_5_button_disable_background);
        } else {
            binding.login.setBackgroundResource(R.drawable.main_round_5_button_background);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is cancelled before teardown, so no further tick or finish
        // callbacks update this screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled and greyed while the countdown runs, which blocks repeat sends
        // until onTimerFinish.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        // s is the number of seconds remaining, shown inline in the button text on each tick.
        binding.getCode.setText("剩余" + s + "秒");
    }

    @Override
    public void onTimerFinish() {
        // Restores the enabled state, the label and the primary colour that
        // onVerifyCodeSendSuccess changed.
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.send_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onBindTelephoneSuccess() {
        // These are plain string events on the default EventBus, and they match the ones
        // LoginActivity posts after a successful login.
        EventBus.getDefault().post("event_refresh_userinfo");
        EventBus.getDefault().post("event_refresh_shopping_car");
        EventBus.getDefault().post("event_refresh_service_order");
        startActivity(MainActivity.class);
        // The screen finishes after starting MainActivity, so the back button does not return to
        // binding.
        finish();
    }

}
