package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

/**
 * 登录失效提示，去登录
 */
public class TokenInvalidDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity activity) {
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.token_invalid_dialog, null);
        view.findViewById(R.id.tokenInvalidLogin).setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), -2)
                .setCancelAble(false)
                .show();
    }
}
