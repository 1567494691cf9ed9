/*
 * Callbacks a capture component must provide for create, resume, pause and destroy.
 */
package com.valmelia.housekeeping.user.zxing;

public interface CaptureLifecycle {
    public void onResume();

    public void onPause();

    public void onDestroy();

    public void onCreate();
}
