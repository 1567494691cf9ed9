/*
 * Drives the screen where the user types the SMS code: it asks the server to send a code, runs a
 * 60-second resend countdown, and logs in with a chain of three calls. Login stores the user
 * profile in UserUtils, then fetches the chat account using the stored user id, then signs in to
 * EMClient with those saved credentials. Each step starts the next only when the server returns
 * RequestCode.SUCCESS. One loading dialog covers the whole chain and is dismissed at whichever
 * step ends it. The view must keep its binding field and callback methods, which every response
 * path calls.
 */
package com.valmelia.housekeeping.user.ui.view.login.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LoginModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.login.LoginVerifyCodeInputActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入验证码登录
 */
public class LoginVerifyCodeInputPresenter {

    /**
     * Activity that receives every result, toast and timer tick; it also supplies the typed code
     * through its binding.
     */
    private LoginVerifyCodeInputActivity mView;
    private LoginModel loginModel;
    private UserModel userModel;
    /**
     * Created once in the constructor; timerCancel sets it to null, so the presenter no longer
     * holds a timer after that.
     */
    private Timer mTimer;

    public LoginVerifyCodeInputPresenter(LoginVerifyCodeInputActivity view) {
        mView = view;
        loginModel = new LoginModel();
        userModel = new UserModel();
        // 60 seconds in total with a tick each second, so the view gets about sixty onTimerTick
        // calls and then onTimerFinish.
        mTimer = new Timer(60 * 1000, 1000);
    }


    /**
     * Asks the server to text a code to the number; the countdown starts only after the server
     * reports success.
     */
    public void sendVerifyCode(String telephone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", telephone);
        map.put("type", "1");
        loginModel.sendVerifyCode(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The server message is shown whatever the result code, so failures reach the user
                // as well as successes.
                mView.showToast(base.getMessage());
                if (base.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    // Starting the timer here, not before the request, keeps a failed send from
                    // locking the resend button for a minute.
                    startTimer();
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

    private void startTimer() {
        mTimer.start();
    }

    /**
     * Cancels the countdown so no further ticks reach the view; a second call does nothing because
     * the field is already null.
     */
    public void timerCancel() {//取消计时器
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void verifyCodeLogin(String telephone) {
        // Stops before any request when the code field is empty, so the server never receives a
        // blank code.
        if (TextUtils.isEmpty(mView.binding.verifyCode.getText())) {
            mView.showToast(R.string.please_enter_sms_verify_code);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", telephone);
        map.put("code", mView.binding.verifyCode.getText().toString());
        map.put("userSources", "3");
        // Sends the device's JPush registration id with the login, taken with the activity as the
        // context.
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        // The dialog stays up through all three calls; only echatLogin or a failing step dismisses
        // it.
        mView.showDialog();
        loginModel.login(map, new ResponseCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                BaseData<LoginInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (base.getCode() == RequestCode.SUCCESS) {
                    // These values must be stored before getEChatInfo runs, because that call
                    // reads the user id back from UserUtils.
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

    /**
     * Second step of login: fetches the chat account for the stored user id and saves its name and
     * password for echatLogin.
     */
    private void getEChatInfo() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        userModel.getEChatInfo(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<EChatInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<EChatInfo>>() {
                }.getType());
                if (base.getCode() == RequestCode.SUCCESS) {
                    UserUtils.getInstance().setEChatName(base.getData().getUsername());
                    UserUtils.getInstance().setEChatPass(base.getData().getPassword());
                    echatLogin();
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

    /**
     * Last step: signs in to EMClient with the saved chat name and password, then loads groups and
     * conversations before telling the view that login succeeded.
     */
    private void echatLogin() {
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(), UserUtils.getInstance().getEChatPass(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                mView.dismiss();
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                mView.onLoginSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                mView.dismiss();
                // An error code of 200 is handled exactly like success; any other code shows a
                // generic login-failed toast.
                if (code == 200) {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    mView.onLoginSuccess();
                } else {
                    mView.showToast("登录失败");
                }

            }
        });
    }

    /**
     * 自定义计时器
     */
    private class Timer extends CountDownTimer {

        /**
         * Inner class, so its callbacks reach the view through the outer presenter's mView.
         */
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts milliseconds to whole seconds by integer division, so 59,500 ms left shows
            // as 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
