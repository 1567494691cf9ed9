/*
 * Receives the loaded CashOut list; no page count is passed.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.CashOut;

import java.util.List;

public interface IHelpWithdrawRecordView {
    void onGetHelpWithdrawRecordSuccess(List<CashOut> cashOutList);
}
