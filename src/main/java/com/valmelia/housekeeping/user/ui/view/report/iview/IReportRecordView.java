/*
 * Callback that gives the list screen each page of reports, or null on failure.
 */
package com.valmelia.housekeeping.user.ui.view.report.iview;

import com.valmelia.housekeeping.user.bean.Report;

import java.util.List;

public interface IReportRecordView {

    void onGetReportRecordSuccess(List<Report> data);
}
