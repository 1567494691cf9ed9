/*
 * Callback that delivers the list of chat conversations to display.
 */
package com.valmelia.housekeeping.user.ui.view.message.iview;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface IMessageView {
    void onGetEMConversationSuccess(List<EMConversation> data);
}
