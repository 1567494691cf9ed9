// Stand-in for Hyphenate IM's EMFileMessageBody: the served SDK fails verification on Java 17 and needs its maker's server; files stay local.
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;

    EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
