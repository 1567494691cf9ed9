/*
 * Callbacks for one circle post's detail screen: post liked, comment liked by position, comments
 * loaded, and a comment published.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.valmelia.housekeeping.user.bean.CircleComment;

import java.util.List;

public interface ICircleDetailView {

    void onLikeCircleSuccess();

    void onLikeCommentSuccess(int position);

    void onGetCircleCommentSuccess(List<CircleComment> list);

    void onPublishCircleCommentSuccess(CircleComment comment);
}
