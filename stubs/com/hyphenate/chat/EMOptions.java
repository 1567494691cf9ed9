// Stand-in for Hyphenate IM's EMOptions: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
