/*
 * Callback that delivers a list of system notices for display.
 */
package com.valmelia.housekeeping.user.ui.view.message.iview;

import com.valmelia.housekeeping.user.bean.SystemNotice;

import java.util.List;

public interface ISystemMessageView {
    void onGetSystemNoticeSuccess(List<SystemNotice> data);
}
