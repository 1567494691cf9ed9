/*
 * Single callback that delivers a HomeMenu classification to the view.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;

public interface IServiceListParentView {
    void onGetClassifySuccess(HomeMenu homeMenu);
}
