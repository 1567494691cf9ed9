/*
 * Callbacks for a moment detail screen: the HelpDetailVo, a page of replies with the total page
 * count, a newly published reply, and the list position of a deleted reply.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;

import java.util.List;

public interface IHelpGrowUpMomentDetailView {
    void onGetHelpDetailSuccess(HelpDetailVo helpDetailVo);

    void onGetHelpDynamicCommentSuccess(int totalPage, List<DynamicReplyVo> dynamicReplyVoList);

    void onPublishGrowUpMomentCommentSuccess(DynamicReplyVo dynamicReplyVo);

    void onDeleteGrowUpMomentCommentSuccess(int position);
}
