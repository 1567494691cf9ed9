// Stand-in for Hyphenate IM's EMVideoMessageBody: the served SDK fails verification on Java 17 and needs its maker's server; nothing is uploaded, so there is no thumbnail URL or server size.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final Uri localThumbUri;

    public EMVideoMessageBody(Uri videoUri, Uri thumbUri) {
        super(videoUri);
        this.localThumbUri = thumbUri;
    }

    public Uri getLocalThumbUri() {
        return localThumbUri;
    }

    public String getThumbnailUrl() {
        return null;
    }

    public int getThumbnailWidth() {
        return 0;
    }

    public int getThumbnailHeight() {
        return 0;
    }
}
