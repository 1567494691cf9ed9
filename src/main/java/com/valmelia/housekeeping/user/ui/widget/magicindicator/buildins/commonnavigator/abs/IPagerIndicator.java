/*
 * Receives title bounds after each layout, and the current page position and offset while paging.
 */
package com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** 各标题在标题栏中的位置 */
    void onPositionDataProvide(List<Rect> titleRects);

    void onPageScrolled(int position, float positionOffset);
}
