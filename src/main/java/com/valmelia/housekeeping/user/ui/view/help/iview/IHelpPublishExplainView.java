/*
 * Two callbacks: verification info as a HelpInfoVo, and a service phone number string.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.HelpInfoVo;

public interface IHelpPublishExplainView {
    void onGetHelpVerifyInfoSuccess(HelpInfoVo helpInfoVo);

    void onGetServicePhoneSuccess(String phone);
}
