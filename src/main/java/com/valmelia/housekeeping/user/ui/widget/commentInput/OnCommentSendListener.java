/*
 * Callback that receives the trimmed, non-blank comment text when send is tapped.
 */
package com.valmelia.housekeeping.user.ui.widget.commentInput;

public interface OnCommentSendListener {

    void onSendClick(String content);
}
