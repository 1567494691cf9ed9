/*
 * Callbacks for a combined service list: grouped service data, the shopping car item count, and a
 * HomeMenu classification.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.ServiceCombineData;

import java.util.List;

public interface IServiceListCombineView {
    void onGetCombineServiceSuccess(List<ServiceCombineData> serviceCombineDataList);

    void onGetShoppingCarSizeSuccess(int size);

    void onGetClassifySuccess(HomeMenu homeMenu);
}
