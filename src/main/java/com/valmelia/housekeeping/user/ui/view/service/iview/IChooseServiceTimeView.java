/*
 * Callbacks for choosing a booking date and time slot; ChooseServiceTimePresenter passes null
 * lists when the server returns none.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.MTime;

import java.util.List;

public interface IChooseServiceTimeView {
    void onGetDateListSuccess(List<String> dateList);

    void onGetTimeListSuccess(List<MTime> timeList);

    void onTimeCanChoose(String time);
}
