package com.valmelia.housekeeping.user.zxing;

public interface OnCaptureCallback {
    /**
     * This is result callback listener
     *
     * @param result the decoded text
     */
    boolean onResultCallback(String result);
}
