/*
 * Drives the withdrawal-account screen. It loads the saved account, sends a verification code to
 * the entered phone and runs a 60-second countdown, and saves the edited account. The partner
 * model serves the account load and save, and the login model sends the code. The phone number is
 * read straight from the activity's view binding. One countdown timer is built in the constructor
 * and ticks back into the view every second until it finishes or timerCancel drops it.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.WithdrawAccount;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LoginModel;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.WithdrawAccountActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawAccountPresenter {
    private WithdrawAccountActivity mView;
    private PartnerModel partnerModel;
    private LoginModel loginModel;
    /**
     * A single countdown shared by every code request; it is null once timerCancel has run.
     */
    private Timer mTimer;

    public WithdrawAccountPresenter(WithdrawAccountActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
        loginModel = new LoginModel();
        // 60000 ms in total with a 1000 ms step gives about sixty onTick calls, then onFinish.
        mTimer = new Timer(60000,1000);
    }

    public void selectWithdrawAccount() {
        Map<String,String>map = new HashMap<>();
        map.put("userId",String.valueOf(UserUtils.getInstance().getUserId()));
        partnerModel.selectWithdrawAccount(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<WithdrawAccount> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<WithdrawAccount>>(){}.getType());
                // Switches on the code: SUCCESS delivers the account, an invalid token goes to its
                // handler, and anything else shows the server message.
                switch (data.getCode()){
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onGetWithdrawAccountSuccess(data.getData());
                        break;
                    default:
                        mView.showToast(data.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }

        });
    }


    public void getCode() {
        // An empty phone field stops here with a prompt, so no request is sent and no dialog
        // appears.
        if(TextUtils.isEmpty(mView.binding.telephone.getText())){
            mView.showToast(R.string.please_enter_your_telephone_number);
            return;
        }
        Map<String,String>map = new HashMap<>();
        map.put("phone",mView.binding.telephone.getText().toString());
        map.put("type","3");
        loginModel.sendVerifyCode(map, new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                // The server message is toasted whatever the code. Only SUCCESS notifies the view
                // and starts the countdown. Any code other than SUCCESS or an invalid token ends
                // with that toast alone.
                mView.showToast(data.getMessage());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onVerifyCodeSendSuccess();
                    startTimer();
                }else if(data.getCode() == RequestCode.TOKEN_INVALID){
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
     * Starts the shared countdown created in the constructor.
     */
    private void startTimer() {
        mTimer.start();
    }

    /**
     * Stops the countdown, so no further tick or finish reaches the view, and releases the timer.
     * The null check makes repeated calls harmless.
     */
    public void timerCancel(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The caller builds the account map, and replies are routed the same way as in
     * selectWithdrawAccount.
     */
    public void saveWithdrawAccount(Map<String, String> map) {
        partnerModel.saveWithdrawAccount(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()){
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onSaveWithdrawAccountSuccess();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
            }

        });
    }

    /**
     * CountDownTimer subclass that forwards its callbacks to the view. As an inner class it reads
     * mView from the enclosing presenter.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds, so 59400 ms left shows 59
            // and anything under 1000 ms shows 0.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
