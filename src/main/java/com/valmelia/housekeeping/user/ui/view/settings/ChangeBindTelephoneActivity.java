/*
 * Changes the phone number bound to the account by way of a verification code. The presenter sends
 * the code and runs a countdown, which reports back through onVerifyCodeSendSuccess, onTimerTick
 * and onTimerFinish. These lock, relabel and unlock the send button. Confirm asks the presenter to
 * bind, and onBindTelephoneSuccess stores the new number locally, announces it and closes the
 * screen.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ChangeBindTelephoneActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.iview.IChangeBindTelephoneView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.ChangeBindTelephonePresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改绑定手机号
 */
public class ChangeBindTelephoneActivity extends BaseActivity<ChangeBindTelephoneActivityBinding, ChangeBindTelephonePresenter> implements IChangeBindTelephoneView {

    @Override
    protected void initView() {
        // Shows the number currently held by UserUtils as the old number.
        binding.oldTelephone.setText(UserUtils.getInstance().getPhone());

        binding.getCode.setOnClickListener(new ViewOnClickListener());
        binding.confirm.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle().toString())
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected ChangeBindTelephonePresenter getPresenter() {
        return new ChangeBindTelephonePresenter(this);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.getCode:
                    mPresenter.getCode();
                    break;
                case R.id.confirm:
                    mPresenter.bindTelephone();
                    break;
            }
        }
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled until onTimerFinish, so no second code can be requested during
        // the countdown.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long seconds) {
        // With 45 seconds left, the button shows the countdown prefix, 45 and the seconds suffix.
        binding.getCode.setText("剩余" + seconds + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.send_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's timer before the base teardown, so no later tick touches this
        // activity's views after it is destroyed.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onBindTelephoneSuccess() {
        // Saves the number typed into the telephone field as the user's phone. It then posts the
        // string event_telephone_binding_change on the default EventBus for any subscriber before
        // finishing.
        UserUtils.getInstance().setPhone(binding.telephone.getText().toString());
        EventBus.getDefault().post("event_telephone_binding_change");
        finish();
    }
}
