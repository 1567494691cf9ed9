/*
 * Shows a bottom-anchored dialog with a wheel picker of the current year and the 100 years before
 * it, preselects the given year, and reports the confirmed year as an int through
 * OnCheckedListener. The dialog is kept in a local holder so the cancel and confirm handlers,
 * created before the dialog exists, can dismiss it once build has assigned it.
 */
package com.valmelia.housekeeping.user.ui.view.help.dialog;

import android.app.Activity;
import android.view.View;

import com.valmelia.housekeeping.user.databinding.MomentFilterYearChooseDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MomentFilterYearChooseDialog {
    public static void build(Activity activity, int chosenYear, OnCheckedListener listener) {
        MomentFilterYearChooseDialogBinding dialogBinding = MomentFilterYearChooseDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = curYear - 100;
        List<String> yearData = new ArrayList<>();
        int chosenYearPosition = -1;
        // Builds 101 labels: if curYear is Y, entries run from Y-100 up to Y, so index 100 is the
        // current year.
        for (int i = 0; i <= 100; i++) {
            int year = startYear + i;
            if (year == chosenYear) {
                chosenYearPosition = i;
            }
            yearData.add(year + "年");
        }
        // A chosenYear outside that range, such as 0, falls back to the last item, the current
        // year.
        if (chosenYearPosition == -1) {
            chosenYearPosition = yearData.size() - 1;
        }
        dialogBinding.yearPicker.setData(yearData);
        dialogBinding.yearPicker.setSelectedItemPosition(chosenYearPosition, false);

        dialogBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                holder[0].dismiss();
            }
        });

        dialogBinding.confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                holder[0].dismiss();
                if (listener != null) {
                    // Turns the label back into a year by stripping the suffix appended when the
                    // list was built, so both must change together.
                    listener.onChecked(Integer.parseInt(yearData.get(dialogBinding.yearPicker.getCurrentItemPosition())
                            .replace("年", "")));
                }
            }
        });
        // Assigned after the listeners are attached, but clicks can only arrive once show has
        // returned, so the holder is set by then.
        holder[0] = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(-1, -2)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnCheckedListener {
        void onChecked(int year);
    }
}
