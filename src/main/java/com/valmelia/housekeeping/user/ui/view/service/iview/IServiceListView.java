/*
 * Base callbacks for a service list view: services, filter project options, shopping car item
 * count and HomeMenu classification. IServiceListVerticalView adds merchants on top of these.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.FilterProject;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.MService;

import java.util.List;

public interface IServiceListView {
    void onGetServiceSuccess(List<MService> serviceList);

    void onGetFilterProjectSuccess(List<FilterProject> filterProjectList);

    void onGetShoppingCarSizeSuccess(int size);

    void onGetClassifySuccess(HomeMenu homeMenu);
}
