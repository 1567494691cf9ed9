/*
 * Callbacks for choosing a technician and slot: dates, technicians, time slots, a confirmed slot
 * with its technician, and a follow-state change at a list position.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.MTime;
import com.valmelia.housekeeping.user.bean.Tech;

import java.util.List;

public interface IChooseTechView {
    void onGetDateListSuccess(List<String> dateList);

    void onGetServiceTechSuccess(List<Tech> techList);

    void onGetTimeListSuccess(List<MTime> timeList);

    void onTimeCanChoose(String time, Tech tech);

    void onCollectSuccess(int state, int pos);
}
