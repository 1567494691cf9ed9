/*
 * Shows a full-width bottom sheet with four group-buy actions and a cancel button, keeping the one
 * live dialog in a static field. Each action button dismisses the sheet first and then hands the
 * tapped view to the caller's listener, so the caller tells share, edit, disband and delete apart
 * by the view it receives. Cancel only dismisses.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valmelia.housekeeping.user.databinding.GroupBuyManageDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;

public class GroupBuyManageDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity mContext, ViewSingleClickListener onClick) {
        // A second call while the sheet is still showing returns at once, so no second sheet is
        // stacked and the earlier listener stays in effect.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        GroupBuyManageDialogBinding dialogBinding = GroupBuyManageDialogBinding.inflate(mContext.getLayoutInflater());
        dialogBinding.share.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        dialogBinding.edit.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        dialogBinding.disband.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        dialogBinding.delete.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        // Cancel never reaches the caller's listener, so the caller gets no callback when the
        // sheet is closed this way.
        dialogBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new ApplicationDialog.Builder(mContext)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
        dialog.setOnDismissListener(d -> {
            // The sheet has closed; drop the reference so its Activity is not kept alive.
            if (dialog == d) {
                dialog = null;
            }
        });
    }

}
