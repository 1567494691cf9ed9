/*
 * Receives the loaded Dynamic list; no page count is passed.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.Dynamic;

import java.util.List;

public interface IHelpMyGrowUpMomentView {
    void onGetMyGrowUpMomentSuccess(List<Dynamic> dynamicList);
}
