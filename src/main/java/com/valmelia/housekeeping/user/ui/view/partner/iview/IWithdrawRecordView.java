/*
 * Callback that delivers a page of withdrawal records, typed as IncomeRecord like the income list.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

import com.valmelia.housekeeping.user.bean.IncomeRecord;

import java.util.List;

public interface IWithdrawRecordView {
    void onGetWithdrawRecordSuccess(List<IncomeRecord> records);
}
