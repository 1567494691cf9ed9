// Stand-in for Hyphenate IM's EMTextMessageBody: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
