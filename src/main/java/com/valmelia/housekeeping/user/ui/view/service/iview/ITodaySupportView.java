/*
 * Single callback that delivers the TodaySupportService rows, the same type TodaySupportAdapter
 * renders with one pager per row.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.TodaySupportService;

import java.util.List;

public interface ITodaySupportView {
    void onGetTodaySupportServiceSuccess(List<TodaySupportService> todaySupportServiceList);
}
