// Stand-in for Hyphenate IM's EMMessageBody: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
