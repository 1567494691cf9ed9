// Stand-in for Hyphenate IM's EMCallBack: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
