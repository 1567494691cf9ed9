/*
 * Receives the loaded ProjectMoney list; no page count is passed.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.ProjectMoney;

import java.util.List;

public interface IHelpIncomeRecordView {
    void onGetHelpIncomeRecordSuccess(List<ProjectMoney> list);
}
