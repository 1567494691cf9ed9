/*
 * Closes an activity after five minutes with no reported activity, using a main-thread handler;
 * each onActivity call restarts the countdown and cancel stops it.
 */
package com.valmelia.housekeeping.user.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页一段时间无操作后关闭
 */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        finishTask = activity::finish;
        // The countdown starts as soon as the timer is built.
        onActivity();
    }

    /** 有操作时重新计时 */
    public void onActivity() {
        // Removing the pending finish first keeps only one countdown queued, so repeated calls
        // push the deadline back instead of stacking.
        cancel();
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void cancel() {
        handler.removeCallbacks(finishTask);
    }
}
