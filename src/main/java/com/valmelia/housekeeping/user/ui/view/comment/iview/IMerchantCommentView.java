/*
 * Callbacks for the merchant review screen: review statistics, a page of reviews, and a confirmed
 * like at a list position.
 */
package com.valmelia.housekeeping.user.ui.view.comment.iview;

import com.valmelia.housekeeping.user.bean.CommentStatistics;
import com.valmelia.housekeeping.user.bean.ServiceComment;

import java.util.List;

public interface IMerchantCommentView {
    void onGetCommentStatisticsSuccess(CommentStatistics data);
    void onGetCommentSuccess(List<ServiceComment> data);
    void onLikeCommentSuccess(int position);
}
