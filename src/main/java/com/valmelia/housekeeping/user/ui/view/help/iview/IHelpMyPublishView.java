/*
 * Delivers the published HelpVo list and reports the list position of a finished item.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpVo;

import java.util.List;

public interface IHelpMyPublishView {
    void onGetMyPublishHelpSuccess(List<HelpVo> helpVoList);

    void onFinishHelpSuccess(int position);
}
