/*
 * Contract for passing a MotionEvent to a capture component, which returns a boolean result.
 */
package com.valmelia.housekeeping.user.zxing;

import android.view.MotionEvent;

public interface CaptureTouchEvent {

    public boolean onTouchEvent(MotionEvent event);
}
