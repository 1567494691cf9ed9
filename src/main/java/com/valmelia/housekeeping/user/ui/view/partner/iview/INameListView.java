/*
 * Callback that delivers one page of invited users, or null for a failed request or a reply
 * without data.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

import com.valmelia.housekeeping.user.bean.InviteUser;

import java.util.List;

public interface INameListView {
    void onGetInviteRecordSuccess(List<InviteUser> records);
}
