/*
 * Logs the user in with a password, a WeChat auth code or an Alipay auth code. All three paths
 * funnel into login, which adds the user source and push registration id. A non-success code shows
 * the server message. A success without a phone passes the LoginInfo to the view for phone binding
 * and stores no session. Otherwise the session is saved in UserUtils, getEChatInfo fetches chat
 * credentials, EMClient logs in, conversations are loaded and the view is told login succeeded.
 */
package com.valmelia.housekeeping.user.ui.view.login.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.LoginInfo;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.LoginModel;
import com.valmelia.housekeeping.user.ui.model.UserModel;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：密码登录、微信登录、支付宝登录
 */
public class LoginPresenter {

    private LoginActivity mView;
    private LoginModel loginModel;
    private UserModel userModel;

    public LoginPresenter(LoginActivity view) {
        mView = view;
        loginModel = new LoginModel();
        userModel = new UserModel();
    }

    /**
     * Reads both fields as they are and sends them to login without local checks.
     */
    public void passwordLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mView.binding.telephone.getText().toString());
        map.put("password", mView.binding.password.getText().toString());
        login(map);
    }

    /**
     * 拉起微信授权，结果由WXEntryActivity发出
     */
    public void awakenWechat() {
        // Only starts the WeChat auth request; the resulting code must later be handed to
        // wechatLogin.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is sent with the request; WeChat returns it with the auth result.
        req.state = "housekeeping_user_login";
        WechatUtils.getWechatApi().sendReq(req);
    }

    public void wechatLogin(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("wechatCode", code);
        login(map);
    }

    /**
     * 拉起支付宝授权
     */
    public void awakenAlipay() {
        // Builds the Alipay auth request string from the app id and partner id constants.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + Constant.ALI_APP_ID + "&pid=" + Constant.ALI_PID
                + "&app_name=mc&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT";
        // authV2 blocks until the user finishes, so it runs on a background thread. Its result is
        // then handled on the UI thread, where dialogs and toasts can be shown.
        new Thread(() -> {
            Map<String, String> result = new AuthTask(mView).authV2(authInfo, true);
            mView.runOnUiThread(() -> {
                String authCode = null;
                // The result string is parsed only when resultStatus equals the compared value and
                // a result is present; otherwise authCode stays null.
                if ("9000".equals(result.get("resultStatus")) && result.get("result") != null) {
                    // The result string is split into key=value pairs. Example:
                    // "a=1&auth_code=XYZ&b=2" yields "XYZ", and if the key repeats the last one
                    // wins.
                    for (String item : result.get("result").split("&")) {
                        if (item.startsWith("auth_code=")) {
                            authCode = item.substring("auth_code=".length());
                        }
                    }
                }
                // A missing or empty code ends the flow with a toast and no login request.
                if (TextUtils.isEmpty(authCode)) {
                    mView.showToast("支付宝授权失败");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("alipayCode", authCode);
                login(map);
            });
        }).start();
    }

    private void login(Map<String, String> map) {
        // Mutates the caller's map so every login path sends the same source and push id.
        map.put("userSources", "3");
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        mView.showDialog();
        loginModel.login(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<LoginInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (base.getCode() != RequestCode.SUCCESS) {
                    mView.dismiss();
                    mView.showToast(base.getMessage());
                } else if (TextUtils.isEmpty(base.getData().getPhone())) {
                    mView.dismiss();
                    mView.onBindPhoneSuccess(base.getData());
                } else {
                    // The session must be saved first, because getEChatInfo reads the user id back
                    // from UserUtils.
                    UserUtils.getInstance().setToken(base.getData().getToken());
                    UserUtils.getInstance().setUserId(base.getData().getId());
                    UserUtils.getInstance().setPhone(base.getData().getPhone());
                    UserUtils.getInstance().setAvatar(base.getData().getAvatar());
                    UserUtils.getInstance().setUserName(base.getData().getDisplayName());
                    getEChatInfo();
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
                if (base.getCode() == RequestCode.SUCCESS) {
                    UserUtils.getInstance().setEChatName(base.getData().getUsername());
                    UserUtils.getInstance().setEChatPass(base.getData().getPassword());
                    EMClient.getInstance().login(base.getData().getUsername(), base.getData().getPassword(), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            mView.dismiss();
                            // Loads stored conversations after the chat login succeeds and before
                            // the view is told login completed.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            mView.onLoginSuccess();
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (code == 200) {//已登录
                                // Calls onSuccess so the already-logged-in case also loads
                                // conversations and finishes the login.
                                onSuccess();
                                return;
                            }
                            mView.dismiss();
                            mView.showToast("登录失败");
                        }
                    });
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
}
