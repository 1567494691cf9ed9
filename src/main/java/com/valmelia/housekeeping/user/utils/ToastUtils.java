/*
 * Shows centered short toasts. The previous toast is held in the static field and cancelled first,
 * so quick messages replace each other instead of queueing; null or empty messages are ignored.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    //保存上一个Toast，显示新的之前先取消
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
}
