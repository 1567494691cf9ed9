/*
 * Callbacks for the reply screen: a loaded reply list and a newly posted reply.
 */
package com.valmelia.housekeeping.user.ui.view.comment.iview;

import com.valmelia.housekeeping.user.bean.ServiceComment;

import java.util.List;

public interface IMerchantCommentReplyView {
    void onGetCommentReplySuccess(List<ServiceComment> data);
    void onCommentReplySuccess(ServiceComment data);
}
