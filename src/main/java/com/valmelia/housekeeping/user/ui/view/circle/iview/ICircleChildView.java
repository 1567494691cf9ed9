/*
 * Callbacks receiving a loaded page of circles and a like confirmed by list position.
 */
package com.valmelia.housekeeping.user.ui.view.circle.iview;

import com.valmelia.housekeeping.user.bean.Circle;

import java.util.List;

public interface ICircleChildView {

    void onGetCircleSuccess(List<Circle> list);

    void onLikeCircleSuccess(int position);
}
