/*
 * Receives the HelpVo list through onGetMyPublishHelpSuccess once loaded.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpVo;

import java.util.List;

public interface IHelpGrowUpMomentLinkView {
    void onGetMyPublishHelpSuccess(List<HelpVo> helpVoList);
}
