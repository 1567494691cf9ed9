/*
 * Callbacks a followed-services view receives: the loaded list and a completed unfollow.
 */
package com.valmelia.housekeeping.user.ui.view.follow.iview;

import com.valmelia.housekeeping.user.bean.MService;

import java.util.List;

public interface IFollowServiceView {
    void onGetFollowServiceSuccess(List<MService> data);
    void onDeleteFollowSuccess();
}
