/*
 * Stores the user's session and preferences in one private SharedPreferences file reached through
 * App's context, behind a singleton. Each getter reads the file on every call and each setter
 * writes with apply, so nothing is cached in this class. isLogin needs the token, phone, a nonzero
 * user id and both chat credentials. logout stops push and removes those five plus name and
 * avatar, keeping the agreement flag, keyboard height and unread count.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valmelia.housekeeping.user.App;

public class UserUtils {

    /**
     * These names are the saved storage layout; renaming one loses the values already stored under
     * the old name.
     */
    private final static String SHARED_PREFERENCES_NAME = "housekeeping_user";

    private final static String TOKEN = "token";//登入的tonken
    private final static String UNREAD_COUNT = "unread_count";//为已读消息数量
    private final static String PHONE = "phone";//手机号码
    private final static String USER_ID = "user_id";//用户id
    private final static String USER_NAME = "user_name";//用户昵称
    private final static String AVATAR = "avatar";//头像
    private final static String KEYBOARD_HEIGHT = "keyboard_height";//键盘高度
    private final static String CHAT_NAME = "chat_name";//环信账号
    private final static String CHAT_PASS = "chat_pass";//环信密码
    private final static String IS_AGREE = "is_agree";//是否接受用户协议和隐私政策

    private UserUtils() {
    }

    /**
     * The holder class is initialized on the first getInstance call, which the JVM does exactly
     * once and thread-safely.
     */
    public static class SingletonHolder {
        private static final UserUtils mSingletons = new UserUtils();
    }

    public static UserUtils getInstance() {
        return SingletonHolder.mSingletons;
    }

    public String getToken() {
        return getSp().getString(TOKEN, null);
    }

    public void setToken(String token) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following getToken already sees the new token.
        getSp().edit().putString(TOKEN, token).apply();
    }

    public String getPhone() {
        return getSp().getString(PHONE, null);
    }

    public void setPhone(String phone) {
        getSp().edit().putString(PHONE, phone).apply();
    }

    public long getUserId() {
        // 0 is the default, and isLogin treats it as no user.
        return getSp().getLong(USER_ID, 0);
    }

    public void setUserId(long userId) {
        getSp().edit().putLong(USER_ID, userId).apply();
    }

    public boolean isAgree() {
        // False until the user accepts; logout does not clear it.
        return getSp().getBoolean(IS_AGREE, false);
    }

    public void setAgree(boolean isAgree) {
        getSp().edit().putBoolean(IS_AGREE, isAgree).apply();
    }

    public void setUserName(String userName) {
        getSp().edit().putString(USER_NAME, userName).apply();
    }

    public String getUserName() {
        return getSp().getString(USER_NAME, null);
    }

    public void setAvatar(String avatar) {
        getSp().edit().putString(AVATAR, avatar).apply();
    }

    public String getAvatar() {
        return getSp().getString(AVATAR, null);
    }

    public int getKeyboardHeight() {
        return getSp().getInt(KEYBOARD_HEIGHT, 0);
    }

    public void setKeyboardHeight(int height) {
        getSp().edit().putInt(KEYBOARD_HEIGHT, height).apply();
    }

    public void setEChatName(String eChatName) {
        getSp().edit().putString(CHAT_NAME, eChatName).apply();
    }

    public String getEChatName() {
        return getSp().getString(CHAT_NAME, null);
    }

    public void setEChatPass(String eChatName) {
        getSp().edit().putString(CHAT_PASS, eChatName).apply();
    }

    public String getEChatPass() {
        return getSp().getString(CHAT_PASS, null);
    }


    //消息未读数量
    public void setUnreadCount(int count) {
        getSp().edit().putInt(UNREAD_COUNT, count).apply();
    }

    public int getUnreadCount() {
        return getSp().getInt(UNREAD_COUNT, 0);
    }

    public void logout() {
        JPushInterface.stopPush(App.getApp());
        // Each removal applies separately, and all seven take effect in memory before logout
        // returns.
        getSp().edit().remove(TOKEN).apply();
        getSp().edit().remove(PHONE).apply();
        getSp().edit().remove(USER_ID).apply();
        getSp().edit().remove(USER_NAME).apply();
        getSp().edit().remove(AVATAR).apply();
        getSp().edit().remove(CHAT_NAME).apply();
        getSp().edit().remove(CHAT_PASS).apply();
    }

    public boolean isLogin() {
        // An empty string counts as missing, and so does a user id of 0.
        return !TextUtils.isEmpty(getToken()) &&
                !TextUtils.isEmpty(getPhone()) &&
                getUserId() != 0 &&
                !TextUtils.isEmpty(getEChatName()) &&
                !TextUtils.isEmpty(getEChatPass());
    }

    public void log(){
        Log.e("fsw--",String.valueOf(isLogin()));
        Log.e("fsw--",String.valueOf(getUserId()));
        Log.e("fsw--",String.valueOf(getPhone()));
        // 只记录是否存在，不输出令牌和密码本身
        Log.e("fsw--",String.valueOf(!TextUtils.isEmpty(getToken())));
        Log.e("fsw--avatar",String.valueOf(getAvatar()));
        Log.e("fsw--user_name",String.valueOf(getUserName()));
        Log.e("fsw--chat_name",String.valueOf(getEChatName()));
        Log.e("fsw--chat_pass",String.valueOf(!TextUtils.isEmpty(getEChatPass())));
    }

    private SharedPreferences getSp() {
        // Goes through App.getApp() on every call, so the application object must exist before any
        // accessor runs. MODE_PRIVATE keeps the file readable only by this app.
        return App.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
