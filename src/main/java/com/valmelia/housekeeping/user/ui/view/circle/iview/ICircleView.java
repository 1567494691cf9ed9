/*
 * Single callback delivering the list of circle classifies to a screen.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface ICircleView {

    void onGetCircleClassifySuccess(List<HomeMenu> list);
}
