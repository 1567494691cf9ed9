/*
 * A page transformer that scales side pages down to 85%, slides them toward the centre so they
 * tuck under it, and raises the current page in Z. The position is recomputed from each page's
 * real left edge, so it stays right when the pager has padding.
 */
package com.valmelia.housekeeping.user.ui.widget.viewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 卡片层叠效果：两侧的页缩小并靠向中间，被当前页压住
 */
public class CoverModeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    private final ViewPager viewPager;

    public CoverModeTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position 以去掉内边距的可见区为单位，当前页为 0
        float clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) {
            // Example: client width 800, left padding 100, scrollX 800 and page left 1700 give
            // (1700-800-100)/800, which is 1.
            position = (page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / clientWidth;
        }
        float fraction = Math.min(1, Math.abs(position));
        // A fraction of 1 gives scale 0.85 and a fraction of 0.5 gives 0.925.
        float scale = 1 - (1 - MIN_SCALE) * fraction;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Pulls the page toward the centre by the page margin plus half the width it lost. A page
        // 800 wide at scale 0.85 moves by margin+60.
        page.setTranslationX(-Math.signum(position) * (viewPager.getPageMargin() + page.getWidth() * (1 - scale) / 2) * fraction);
        // Z falls from 1 at the centre to 0 at one page away, so the current page draws over its
        // neighbours.
        page.setTranslationZ(1 - fraction);
    }
}
