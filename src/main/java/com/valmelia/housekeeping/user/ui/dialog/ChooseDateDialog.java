/*
 * Shows a bottom-anchored date picker dialog and hands the picked date string to a listener on
 * confirm. The overloads funnel into the five-argument build, filling in no default selection and
 * day picking turned on.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;

import com.valmelia.housekeeping.user.databinding.ChooseDateDialogBinding;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;

public class ChooseDateDialog {
    private static ApplicationDialog dialog;

    public static void build(Activity activity, String title, OnDateCheckedListener onDateCheckedListener) {
        ChooseDateDialog.build(activity, title, null, onDateCheckedListener);
    }

    public static void build(Activity activity, String title, String defaultCheck, OnDateCheckedListener onDateCheckedListener) {
        ChooseDateDialog.build(activity, title, defaultCheck, true, onDateCheckedListener);
    }

    /**
     * The picker is configured before the dialog is created. Confirm dismisses the dialog held in
     * the static field before reporting binding.datePicker.getDate(), and with no listener the
     * date is dropped.
     */
    public static void build(Activity activity, String title, String defaultCheck, boolean needDay, OnDateCheckedListener onDateCheckedListener) {
        ChooseDateDialogBinding binding = ChooseDateDialogBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(title);
        binding.datePicker.setNeedDay(needDay);
        binding.datePicker.setDefaultCheck(defaultCheck);
        binding.confirm.setOnClickListener(v -> {
            // Reads the static field when clicked, so it closes the dialog most recently built by
            // this class.
            dialog.dismiss();
            if (onDateCheckedListener != null) {
                onDateCheckedListener.onDateChecked(binding.datePicker.getDate());
            }
        });
        ChooseDateDialog.dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }

    public interface OnDateCheckedListener {
        void onDateChecked(String date);
    }
}
