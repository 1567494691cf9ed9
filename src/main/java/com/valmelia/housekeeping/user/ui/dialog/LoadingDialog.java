/*
 * Shows and hides a single shared, non-cancelable loading dialog through static fields, so any
 * screen can call build and later dismiss without holding a reference. The two calls must pair:
 * dismiss clears both fields so the next build creates a fresh dialog.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

public class LoadingDialog {

    private static ApplicationDialog requestDialog;
    private static Activity mActivity;

    public static void build(Activity activity) {
        // Recorded before the finishing check, so dismiss later checks this activity even when no
        // dialog was built.
        mActivity = activity;
        if (activity.isFinishing()) {
            return;
        }
        // A dialog that is already showing is reused, so repeated build calls don't stack dialogs;
        // a non-null but hidden one is replaced.
        if (requestDialog == null || !requestDialog.isShowing()) {
            View DialogView = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_view, null);//弹框的界面
            requestDialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                    .setContentView(DialogView)
                    .setWidthAndHeight((int) DisplayUtils.dp2px(200), (int) DisplayUtils.dp2px(130))
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        // Dismissing is skipped once the recorded activity is destroyed.
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (requestDialog != null && requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
        }
        // Cleared in every case, so a stale dialog or activity isn't reused by the next build.
        requestDialog = null;
        mActivity = null;
    }
}
