/*
 * Single callback delivering a loaded list of HelpVo items.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpVo;

import java.util.List;

public interface IHelpListView {
    void onGetHelpSuccess(List<HelpVo> helpVoList);
}
