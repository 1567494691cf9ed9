// Replacement for DKPlayer (not served): unit conversion used by the app and the player views.
package com.dueeeke.videoplayer.util;

import android.content.Context;

public class PlayerUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
