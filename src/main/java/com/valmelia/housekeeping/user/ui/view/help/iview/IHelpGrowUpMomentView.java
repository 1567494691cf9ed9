/*
 * Callbacks for a moment list: the loaded Dynamic items, and a published reply paired with the
 * list position it belongs to.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;

import java.util.List;

public interface IHelpGrowUpMomentView {
    void onGetHelpGrowUpMomentSuccess(List<Dynamic> dynamicList);

    void onPublishCommentSuccess(int position, DynamicReplyVo dynamicReplyVo);
}
