/*
 * Forwards a click to onSingleClick only when at least 200 ms have passed since the last forwarded
 * click. The timestamp is static, so the gap is shared by every instance and view.
 */
package com.valmelia.housekeeping.user.listener;

import android.view.View;

/**
 * 防止多次重复点击事件
 */
public abstract class ViewSingleClickListener implements View.OnClickListener {

    /**
     * 设置不可快速点击
     */
    private static final int MIN_CLICK_DELAY_TIME = 200;
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example: a click at 1000 ms is forwarded, one at 1150 is dropped, and one at 1200 is
        // forwarded.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
