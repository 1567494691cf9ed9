/*
 * Callbacks FollowTechFragment implements: the loaded tech list and a completed unfollow.
 */
package com.valmelia.housekeeping.user.ui.view.follow.iview;

import com.valmelia.housekeeping.user.bean.Tech;

import java.util.List;

public interface IFollowTechView {
    void onGetFollowTechSuccess(List<Tech> data);

    void onDeleteFollowSuccess();
}
