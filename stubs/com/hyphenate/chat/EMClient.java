// Stand-in for Hyphenate IM's EMClient: the served SDK fails verification on Java 17 and needs its maker's server; keeps conversations on the device.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        PathUtil.getInstance().initDirs(this.context);
    }

    Context getContext() {
        return context;
    }

    /** 无服务器：用户名有效即登录成功，已登录时答 200 */
    public void login(String username, String password, EMCallBack callback) {
        // The password is never checked, and the callback runs before login returns, whereas the
        // SDK authenticates with its server asynchronously.
        if (currentUser != null) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
        } else if (TextUtils.isEmpty(username)) {
            callback.onError(EMError.INVALID_USER_NAME, "Invalid username");
        } else {
            currentUser = username;
            callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        // True only while a user is logged in; no server connection is tracked.
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }
}
