/*
 * Binds a phone number to an account after third-party login, driving BindTelephoneActivity
 * through its binding fields. sendVerifyCode validates the phone, requests an SMS code and starts
 * a 60-second countdown only when the server reports success. register posts phone, code and the
 * earlier LoginInfo id. On success it saves the session in UserUtils, then getEChatInfo fetches
 * chat credentials and logs in to EMClient. The progress dialog opened by register stays up across
 * both requests until one of them fails or the chat login finishes.
 */
package com.valmelia.housekeeping.user.ui.view.login.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LoginModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.login.BindTelephoneActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录后绑定手机号
 */
public class BindTelephonePresenter {

    private BindTelephoneActivity mView;
    private LoginModel loginModel;
    private UserModel userModel;
    /**
     * Countdown shared by sendVerifyCode and timerCancel; it is null after timerCancel.
     */
    private Timer mTimer;

    public BindTelephonePresenter(BindTelephoneActivity view) {
        mView = view;
        loginModel = new LoginModel();
        userModel = new UserModel();
        // 60 seconds in total, with one tick per second.
        mTimer = new Timer(60 * 1000, 1000);
    }

    public void sendVerifyCode() {
        // A null or empty phone field stops the request before anything is sent.
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(R.string.please_enter_your_telephone_number);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("type", "1");
        mView.showDialog();
        loginModel.sendVerifyCode(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed without a generic type because only the code and message are read. The
                // message is shown whether or not the send succeeded.
                BaseData base = new Gson().fromJson(response.body(), BaseData.class);
                mView.showToast(base.getMessage());
                if (base.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown starts only after a successful send, so a failed send leaves
                    // the resend control to the view.
                    mTimer.start();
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
     * loginInfo comes from the third-party login and supplies the account id to bind.
     */
    public void register(LoginInfo loginInfo) {
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(R.string.please_enter_your_telephone_number);
            return;
        }
        if (TextUtils.isEmpty(mView.binding.verifyCode.getText())) {
            mView.showToast(R.string.please_enter_sms_verify_code);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mView.binding.telephone.getText().toString());
        map.put("code", mView.binding.verifyCode.getText().toString());
        // Links the phone to the account created by the third-party login.
        map.put("userId", String.valueOf(loginInfo.getId()));
        mView.showDialog();
        loginModel.register(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<LoginInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                // On success the dialog stays open because getEChatInfo continues the flow; only
                // the failure branches dismiss it here.
                if (base.getCode() == RequestCode.SUCCESS) {
                    // The session must be saved first, because getEChatInfo reads the user id back
                    // from UserUtils.
                    UserUtils.getInstance().setToken(base.getData().getToken());
                    UserUtils.getInstance().setUserId(base.getData().getId());
                    UserUtils.getInstance().setPhone(base.getData().getPhone());
                    UserUtils.getInstance().setAvatar(base.getData().getAvatar());
                    UserUtils.getInstance().setUserName(base.getData().getDisplayName());
                    getEChatInfo();
                } else {
                    mView.dismiss();
                    mView.showToast(base.getMessage());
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

    private void getEChatInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.getEChatInfo(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<EChatInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                }.getType());
                // A non-success code ends the flow with the server's message and no chat login.
                if (base.getCode() != RequestCode.SUCCESS) {
                    mView.dismiss();
                    mView.showToast(base.getMessage());
                    return;
                }
                // The chat credentials are stored before the chat login is attempted, so they are
                // kept even if that login fails.
                UserUtils.getInstance().setEChatName(base.getData().getUsername());
                UserUtils.getInstance().setEChatPass(base.getData().getPassword());
                EMClient.getInstance().login(base.getData().getUsername(), base.getData().getPassword(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        mView.dismiss();
                        mView.onBindTelephoneSuccess();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (code == 200) {//已登录
                            // Calls onSuccess so the already-logged-in case also dismisses the
                            // dialog and reports binding done.
                            onSuccess();
                            return;
                        }
                        mView.dismiss();
                        mView.showToast("登录失败");
                    }
                });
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
     * The null check makes repeated calls harmless; each one cancels at most once.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Inner class so its callbacks can reach the presenter's view.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59,400 ms remaining is reported as 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
