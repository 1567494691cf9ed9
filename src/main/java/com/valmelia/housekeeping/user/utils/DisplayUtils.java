/*
 * Static helpers for screen measurements: converting dp to pixels with the system density, reading
 * a context's display metrics, and finding the status bar height from the platform's own dimension
 * resource.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Uses the system resources rather than a context, so the density is the device's; for example
     * 16 dp at density 3.0 gives 48 px.
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 状态栏高度
     */
    public static int getNotificationHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so the height falls back to 0
        // instead of failing the lookup.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 可用屏幕高度（不含导航栏）
     */
    public static int getAvailableScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }
}
