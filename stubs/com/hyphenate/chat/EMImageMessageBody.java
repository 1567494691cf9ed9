// Stand-in for Hyphenate IM's EMImageMessageBody: the served SDK fails verification on Java 17 and needs its maker's server; nothing is uploaded, so there is no thumbnail URL or server size.
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    public String getThumbnailUrl() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
