/*
 * Lets the user set a new password after verifying a phone number by code. The presenter does the
 * sending, the countdown and the update, and it calls back into this screen through the
 * IUpdatePasswordView methods. A successful send greys out the code button, each timer tick
 * rewrites its label with the seconds left, and the finish callback restores it. A successful
 * update shows a toast and closes the screen.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.UpdatePasswordActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.iview.IUpdatePasswordView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.UpdatePasswordPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordActivityBinding, UpdatePasswordPresenter> implements IUpdatePasswordView {
    @Override
    protected void initView() {
        // A logged-in user can only set the password for the number on the account, so the field
        // is filled and locked; otherwise the number must be typed in.
        if(UserUtils.getInstance().isLogin()){
            binding.telephone.setText(UserUtils.getInstance().getPhone());
            binding.telephone.setEnabled(false);
        }else{
            binding.telephone.setEnabled(true);
        }
        binding.getCode.setOnClickListener(new ViewOnClickListener());
        binding.confirm.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("设置密码")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected UpdatePasswordPresenter getPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before teardown, so the presenter's timer stops driving
        // onTimerTick and onTimerFinish for a destroyed screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // The button stays disabled until onTimerFinish, which keeps the user from asking for
        // another code while the countdown runs.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long s) {
        // For s = 42 the button reads "剩余42秒", which means 42 seconds remaining.
        binding.getCode.setText("剩余" + s + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText(R.string.send_verify_code);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onUpdatePasswordSuccess() {
        showToast("密码设置成功");
        finish();
    }

    private class ViewOnClickListener extends ViewSingleClickListener{
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.getCode:
                    mPresenter.getCode();
                    break;
                case R.id.confirm:
                    mPresenter.updatePassword();
                    break;
            }
        }
    }
}
