/*
 * Sets up process-wide state when the app process starts: it stores the Application instance for
 * static access, then initialises the OkGo, LitePal, JPush and Hyphenate chat SDKs, and Meiqia, in
 * a fixed order, and calls WechatUtils.getWechatApi(). Meiqia's outcome is written to the shared
 * static flag Constant.isInitMeiqia.
 */
package com.valmelia.housekeeping.user;

import android.app.Application;
import android.content.Intent;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.core.callback.OnInitCallback;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {

    /**
     * Set once in onCreate; getApp() returns null if called before onCreate has run.
     */
    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK init so that callbacks using app, such as the disconnect
        // listener, get a non-null context.
        app = this;
        OkGo.getInstance().init(this);
        LitePal.initialize(this);
        JPushInterface.init(this);
        WechatUtils.getWechatApi();
        initEChat();
        // Init reports back through this callback, so Constant.isInitMeiqia keeps its initial
        // value until one of the two methods fires.
        MQConfig.init(this, Constant.MEI_QIA_APP_KEY, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                Constant.isInitMeiqia = true;
            }

            @Override
            public void onFailure(int code, String message) {
                Constant.isInitMeiqia = false;
            }
        });
    }

    /**
     * 初始化环信，手动登录；被踢下线时回到首页处理
     */
    private void initEChat() {
        EMOptions options = new EMOptions();
        options.setAutoLogin(false);
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // Only these two disconnect codes send the user to MainActivity; every other code
                // is ignored here.
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) {
                    Intent intent = new Intent(app, MainActivity.class);
                    // NEW_TASK is required because startActivity is called on the Application
                    // context rather than an Activity; CLEAR_TOP reuses an existing MainActivity
                    // and removes the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The boolean extra lets MainActivity tell this forced return apart from a
                    // normal launch.
                    intent.putExtra(MainActivity.EXTRA_EMCHAT_ERROR, true);
                    startActivity(intent);
                }
            }
        });
    }
}
