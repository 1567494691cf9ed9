package com.valmelia.housekeeping.user.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface OnCaptureListener {
    /**
     * This is result listener
     *
     * @param result the decoded result
     * @param bitmap A Bitmap of the captured scan code
     * @param scaleFactor Zoom Factor
     */
    void onHandleDecode(Result result, Bitmap bitmap, float scaleFactor);
}
