/*
 * Callbacks that a nearby-technician screen receives with menu entries and technician lists; the
 * presenter passes null when there is nothing to show.
 */
package com.valmelia.housekeeping.user.ui.view.tech.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.Tech;

import java.util.List;

public interface INearlyTechnicianView {

    void onGetHomeMenuSuccess(List<HomeMenu> dataBeans);

    void onGetNearlyTechSuccess(List<Tech> list);
}
