/*
 * Callback that receives the hot search keyword list, or null on error.
 */
package com.valmelia.housekeeping.user.ui.view.search.iview;

import java.util.List;

public interface ISearchView {

    void onGetHotSearchSuccess(List<String> hotSearchList);

}
