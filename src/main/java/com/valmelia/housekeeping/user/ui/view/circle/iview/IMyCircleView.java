/*
 * Callbacks for the user's own circles: list loaded, like confirmed by position, and a post
 * deleted.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.valmelia.housekeeping.user.bean.Circle;

import java.util.List;

public interface IMyCircleView {

    void onGetMyCircleSuccess(List<Circle> list);

    void onLikeCircleSuccess(int position);

    void onDeleteCircleSuccess();
}
