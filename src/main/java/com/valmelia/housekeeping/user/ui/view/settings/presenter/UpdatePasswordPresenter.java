/*
 * Drives the change-password screen. It sends a verification code to the entered phone, runs a
 * 60-second countdown after a confirmed send, and submits the new password together with the code.
 * Input is read straight from the view's binding fields, and all results go back to
 * UpdatePasswordActivity. A logged-in user's uid is added to the request, and only a logged-out
 * user must fill in the phone field. timerCancel stops the countdown and drops the timer.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LoginModel;
import com.valmelia.housekeeping.user.ui.view.settings.UpdatePasswordActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter {

    private UpdatePasswordActivity mView;

    private LoginModel loginModel;

    /**
     * One countdown serves every code send; calling start again restarts it from the full
     * duration.
     */
    private Timer mTimer;

    public UpdatePasswordPresenter(UpdatePasswordActivity view) {
        this.mView = view;
        this.loginModel = new LoginModel();

        //初始化计时器
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Checks only that the phone field is not empty; it does not check the phone number's
        // format.
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(R.string.please_enter_your_telephone_number);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("type", "2");

        loginModel.sendVerifyCode(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The server message is shown for every reply code, success included.
                mView.showToast(baseData.getMessage());
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();

                    // The countdown starts only after the server confirms the code was sent.
                    startTimer();
                } else if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 修改密码
     */
    public void updatePassword() {

        //未登录时验证手机号
        if (!UserUtils.getInstance().isLogin()) {
            if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
                mView.showToast(mView.binding.telephone.getHint().toString());
                return;
            }
        }

        //验证验证码
        if (TextUtils.isEmpty(mView.binding.verifyCode.getText())) {
            mView.showToast(mView.binding.verifyCode.getHint().toString());
            return;
        }

        //验证新密码
        if (TextUtils.isEmpty(mView.binding.password.getText())) {
            mView.showToast(mView.binding.password.getHint().toString());
            return;
        }

        //验证重复密码
        if (TextUtils.isEmpty(mView.binding.repeatPassword.getText())) {
            mView.showToast(mView.binding.repeatPassword.getHint().toString());
            return;
        }

        // TextUtils.equals compares the text content of the two fields, so two separate but
        // identical inputs pass.
        if (!TextUtils.equals(mView.binding.password.getText(), mView.binding.repeatPassword.getText())) {
            mView.showToast("两次密码输入不一致");
            return;
        }

        Map<String,String> map = new HashMap<>();
        // The uid is sent only for a logged-in user; phone is always sent, even when its field is
        // empty for a logged-in user.
        if (UserUtils.getInstance().isLogin()) {
            map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("code", mView.binding.verifyCode.getText().toString());
        map.put("newPwd", mView.binding.password.getText().toString());
        map.put("againPwd", mView.binding.repeatPassword.getText().toString());

        // Here the dialog opens before the request is made rather than in onStart.
        mView.showDialog();
        loginModel.updatePassword(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();

                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onUpdatePasswordSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("网络错误");
            }
        });
    }

    private void startTimer() {
        mTimer.start();
    }

    public void timerCancel() {
        // The null check makes repeated calls harmless, and afterwards mTimer is null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Forwards ticks to the view in whole seconds; integer division rounds down, so 59999 ms left
     * shows as 59.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Lets the view know the countdown has run out.
            mView.onTimerFinish();
        }
    }
}
