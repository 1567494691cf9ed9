/*
 * Callbacks a home screen implements to receive the banner list, the main menu list and the fast
 * menu list.
 */
package com.valmelia.housekeeping.user.ui.view.main.iview;

import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface IHomeView {
    void onGetHomeBannerSuccess(List<Banner> bannerList);

    void onGetHomeMenuSuccess(List<HomeMenu> menuList);

    void onGetFastMenuSuccess(List<HomeMenu> fastMenuList);
}
