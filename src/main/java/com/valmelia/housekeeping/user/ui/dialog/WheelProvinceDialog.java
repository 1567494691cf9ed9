/*
 * Shows a bottom sheet of three linked wheels for province, city and district, built from a nested
 * Province to City to District list, and returns the picked objects. Three name lists mirror the
 * wheels. Selecting a province or city refills the lower lists and rewinds those wheels to the
 * first entry, so the wheel positions always index into the current branch of datas. Confirm looks
 * the objects back up by those positions.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.valmelia.housekeeping.user.bean.City;
import com.valmelia.housekeeping.user.bean.District;
import com.valmelia.housekeeping.user.bean.Province;
import com.valmelia.housekeeping.user.databinding.WheelProvinceDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

public class WheelProvinceDialog {

    private static ApplicationDialog dialog;

    /**
     * Requires datas to be non-empty and every province to hold at least one city, since the first
     * entries are read without checks. A call while the dialog shows is ignored.
     */
    public static void build(Activity activity, List<Province> datas, OnProvinceChoosedListener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        WheelProvinceDialogBinding dialogBinding = WheelProvinceDialogBinding.inflate(activity.getLayoutInflater());

        List<String> provinceNames = new ArrayList<>();
        List<String> cityNames = new ArrayList<>();
        List<String> countyNames = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {
            provinceNames.add(datas.get(i).getName());
        }
        // The initial wheels show the first province's cities and that first city's districts.
        for (int i = 0; i < datas.get(0).getList().size(); i++) {
            cityNames.add(datas.get(0).getList().get(i).getName());
        }
        for (int i = 0; i < datas.get(0).getList().get(0).getList().size(); i++) {
            countyNames.add(datas.get(0).getList().get(0).getList().get(i).getName());
        }

        dialogBinding.provincePicker.setData(provinceNames);
        dialogBinding.cityPicker.setData(cityNames);
        dialogBinding.districtPicker.setData(countyNames);

        dialogBinding.provincePicker.setOnItemSelectedListener((picker, data, position) -> {
            // The same list instances are cleared and refilled, then passed to setData again so
            // the wheels pick up the new contents.
            cityNames.clear();
            countyNames.clear();
            for (int i = 0; i < datas.get(position).getList().size(); i++) {
                cityNames.add(datas.get(position).getList().get(i).getName());
            }
            // Picking province 2, for example, loads datas[2]'s cities and the districts of its
            // city 0, matching the city wheel being reset to position 0 below.
            for (int i = 0; i < datas.get(position).getList().get(0).getList().size(); i++) {
                countyNames.add(datas.get(position).getList().get(0).getList().get(i).getName());
            }
            dialogBinding.cityPicker.setData(cityNames);
            dialogBinding.cityPicker.setSelectedItemPosition(0, false);
            dialogBinding.districtPicker.setData(countyNames);
            dialogBinding.districtPicker.setSelectedItemPosition(0, false);
        });
        dialogBinding.cityPicker.setOnItemSelectedListener((picker, data, position) -> {
            countyNames.clear();
            // Reads the province wheel's current position, so the districts follow the province
            // already chosen rather than the first one.
            for (int i = 0; i < datas.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(position).getList().size(); i++) {
                countyNames.add(datas.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(position).getList().get(i).getName());
            }
            dialogBinding.districtPicker.setData(countyNames);
            dialogBinding.districtPicker.setSelectedItemPosition(0, false);
        });
        dialogBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    // The three current positions walk the same nested path: province p, its city
                    // c, then that city's district d, so each wheel must hold the list built from
                    // the wheel above it.
                    listener.onChoosed(datas.get(dialogBinding.provincePicker.getCurrentItemPosition()),
                            datas.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(dialogBinding.cityPicker.getCurrentItemPosition()),
                            datas.get(dialogBinding.provincePicker.getCurrentItemPosition()).getList().get(dialogBinding.cityPicker.getCurrentItemPosition()).getList().get(dialogBinding.districtPicker.getCurrentItemPosition()));
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(-1, -2)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .show();
    }

    public interface OnProvinceChoosedListener {
        void onChoosed(Province provincePicked, City cityPicked, District districtPicked);
    }
}
