/*
 * Receives a single HelpVo once its detail has been loaded.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpVo;

public interface IHelpProgressView {
    void onGetHelpDetailSuccess(HelpVo helpVo);
}
