// Stand-in for Hyphenate IM's EMConnectionListener: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
