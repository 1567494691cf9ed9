/*
 * Callback that delivers the question type dictionary for the common problem screen.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

import com.valmelia.housekeeping.user.bean.SystemDict;

public interface ICommonProblemView {

    void onGetQuestionTypeSuccess(SystemDict dict);
}
