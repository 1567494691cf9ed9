/*
 * Callbacks a chat screen receives: a contact phone number, and loaded message history with a
 * refresh flag.
 */
package com.valmelia.housekeeping.user.ui.view.message.iview;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface IChatView {
    void onGetPhoneSuccess(String phone);
    void onGetMessageRecordSuccess(List<EMMessage> data, boolean isRefresh);
}
