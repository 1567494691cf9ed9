/*
 * Single callback signalling that an order rating was published.
 */
package com.valmelia.housekeeping.user.ui.view.comment.iview;

public interface IOrderIntegralCommentView {
    void onPublishCommentSuccess();
}
