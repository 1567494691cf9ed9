/*
 * Callback that delivers the list of Question records for the detail screen.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

import com.valmelia.housekeeping.user.bean.Question;

import java.util.List;

public interface ICommonProblemDetailView {

    void onGetQuestionDetailSuccess(List<Question> questions);
}
