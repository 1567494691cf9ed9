/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.report.presenter;

public class ReportDetailPresenter {
}
