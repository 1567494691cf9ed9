/*
 * Works like the group-buy manage sheet but offers a choice of product type. The service, meal and
 * goods buttons each dismiss the bottom sheet and then pass the tapped view to the caller's
 * listener, which must tell the three apart by that view. Cancel closes the sheet without calling
 * the listener.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valmelia.housekeeping.user.databinding.GroupBuyProductTypeDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;

public class GroupBuyProductTypeDialog {

    /**
     * Holds the one sheet currently built; the button listeners look it up when clicked, and it is
     * always assigned before any click can arrive. It is cleared once the sheet is dismissed.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity mContext, ViewSingleClickListener onClick) {
        // Repeated calls while the sheet is visible are ignored rather than opening a duplicate.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        GroupBuyProductTypeDialogBinding dialogBinding = GroupBuyProductTypeDialogBinding.inflate(mContext.getLayoutInflater());
        dialogBinding.service.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        dialogBinding.meal.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
        dialogBinding.good.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                onClick.onSingleClick(v);
            }
        });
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
