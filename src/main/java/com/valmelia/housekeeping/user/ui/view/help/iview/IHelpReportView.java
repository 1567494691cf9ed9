/*
 * Receives chosen image URLs and the SystemDict entries offered as report types.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.SystemDict;

import java.util.List;

public interface IHelpReportView {
    void onChooseImageSuccess(List<String> urlList);

    void onGetReportTypeSuccess(List<SystemDict> systemDictList);
}
