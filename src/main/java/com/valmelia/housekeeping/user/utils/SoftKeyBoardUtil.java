/*
 * Detects the soft keyboard by comparing the screen height with the window's visible frame; a gap
 * larger than 200 pixels counts as an open keyboard. setListener reports show and hide changes
 * from global layout passes. getSoftKeyboardHeight measures once and stores any height found in
 * UserUtils.
 */
package com.valmelia.housekeeping.user.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏监听与高度测量
 */
public class SoftKeyBoardUtil {

    /**
     * In pixels, not dp, so the same threshold covers less physical space on denser screens.
     */
    private static final int keyBoardHeightThreshold = 200;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last reported state. It starts hidden, so the first layout with a gap above the
            // threshold reports a show, and layouts with no change report nothing.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                boolean show = measure(activity) > keyBoardHeightThreshold;
                if (show == shown) {
                    return;
                }
                shown = show;
                // Because shown starts false and the listener removes itself on hide, each
                // setListener call produces at most one keyBoardShow, followed by at most one
                // keyBoardHide.
                if (show) {
                    listener.keyBoardShow();
                } else {
                    // 收起后不再监听
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.keyBoardHide();
                }
            }
        });
    }

    /**
     * 测量软键盘高度，大于阈值时保存到UserUtils
     */
    public static int getSoftKeyboardHeight(Activity activity) {
        int height = measure(activity);
        if (height > keyBoardHeightThreshold) {
            // Only heights above the threshold are saved; a smaller gap returns 0 and leaves the
            // stored value as it was.
            UserUtils.getInstance().setKeyboardHeight(height);
            return height;
        }
        return 0;
    }

    private static int measure(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Example: a display 2340 pixels tall with a visible frame 1500 pixels tall gives a gap of
        // 840, above the threshold, so the keyboard counts as shown.
        return DisplayUtils.getAvailableScreenHeight(activity) - (r.bottom - r.top);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }
}
