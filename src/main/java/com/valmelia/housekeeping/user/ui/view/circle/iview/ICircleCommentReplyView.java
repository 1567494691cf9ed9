/*
 * Callbacks for a comment's reply thread: loaded replies, a reply liked by id, and a newly
 * published reply.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.valmelia.housekeeping.user.bean.CircleComment;

import java.util.List;

public interface ICircleCommentReplyView {

    void onGetCircleCommentReplySuccess(List<CircleComment> list);

    void onLikeCommentSuccess(long id);

    void onPublishCircleCommentSuccess(CircleComment comment);
}
