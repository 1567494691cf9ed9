// Stand-in for Hyphenate IM's EMVoiceMessageBody: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(Uri voiceUri, int length) {
        super(voiceUri);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
