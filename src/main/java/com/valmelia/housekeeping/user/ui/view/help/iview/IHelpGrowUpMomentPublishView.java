/*
 * Receives the URL strings of chosen images once they are available.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import java.util.List;

public interface IHelpGrowUpMomentPublishView {
    void onChooseImageSuccess(List<String> urlList);
}
