/*
 * Receives the list of Banner items loaded for the screen.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.Banner;

import java.util.List;

public interface IHelpView {
    void onGetHelpBannerSuccess(List<Banner> bannerList);
}
