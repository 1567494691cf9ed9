/*
 * Single callback receiving loaded verification info as a HelpInfoVo.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpInfoVo;

public interface IHelpVerifyView {
    void onGetHelpVerifyInfoSuccess(HelpInfoVo helpInfoVo);
}
