/*
 * Shows one confirm dialog at a time with a title, an optional message and an optional cancel
 * button, and reports which button was pressed as a boolean. A second build while one is showing
 * is ignored, so the first dialog and its listener stay in place.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.valmelia.housekeeping.user.databinding.OperateDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class OperateConfirmDialog {
    private static ApplicationDialog dialog;

    public static void build(Activity activity, String title, String content, String cancel, String confirm, OnOperateConfirmListener onOperateConfirmListener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        OperateDialogBinding binding = OperateDialogBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(title);
        // An empty message hides the content view entirely rather than leaving a blank gap.
        if (!StringUtils.isNoChars(content)) {
            binding.content.setVisibility(View.VISIBLE);
            binding.content.setText(content);
        } else {
            binding.content.setVisibility(View.GONE);
        }
        // Cancel and the divider line appear or vanish together; passing no cancel text leaves a
        // single confirm button.
        if (!StringUtils.isNoChars(cancel)) {
            binding.cancel.setVisibility(View.VISIBLE);
            binding.middleLine.setVisibility(View.VISIBLE);
            binding.cancel.setText(cancel);
        } else {
            binding.cancel.setVisibility(View.GONE);
            binding.middleLine.setVisibility(View.GONE);
        }
        binding.confirm.setText(confirm);
        binding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Both buttons dismiss first, then report false for cancel and true for confirm; a
                // null listener only closes the dialog.
                dialog.dismiss();
                if (onOperateConfirmListener != null) {
                    onOperateConfirmListener.onConfirm(false);
                }
            }
        });
        binding.confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                if (onOperateConfirmListener != null) {
                    onOperateConfirmListener.onConfirm(true);
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), -2)
                .show();
    }

    public interface OnOperateConfirmListener {
        void onConfirm(boolean isConfirmed);
    }
}
