/*
 * Draws a row of title views and one indicator from a CommonNavigatorAdapter and keeps them in
 * step with the pager. setAdapter inflates either a fixed layout with equal-width titles
 * (adjustMode) or a horizontally scrolling one, so setAdjustMode must be called first. After each
 * layout, onLayout records every title's bounds and gives them to the indicator. Page callbacks
 * store the current position and offset, and update() turns them into per-title selection
 * fractions, the indicator position, and a scroll that centres the current title.
 */
package com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.databinding.PagerNavigatorLayoutBinding;
import com.valmelia.housekeeping.user.databinding.PagerNavigatorLayoutNoScrollBinding;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排标题加一个指示器；adjustMode 时标题等分宽度，否则可横向滚动
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    /**
     * Read only in setAdapter, so changing it takes effect only on the next setAdapter call.
     */
    private boolean adjustMode;
    /**
     * Null in adjustMode; update uses null to skip scrolling.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Refilled in place on each layout; the indicator keeps this same list instance.
     */
    private final List<Rect> titleRects = new ArrayList<>();
    /**
     * Together with currentOffset, mirrors the last onPageScrolled call and drives every update.
     */
    private int currentPosition;
    private float currentOffset;
    /**
     * Whether a drag or settle is in progress, which onPageSelected checks.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout indicatorContainer;
        if (adjustMode) {
            // The fixed layout has no scroll view, so centring is skipped.
            PagerNavigatorLayoutNoScrollBinding binding = PagerNavigatorLayoutNoScrollBinding.inflate(inflater, this, true);
            scrollView = null;
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        } else {
            PagerNavigatorLayoutBinding binding = PagerNavigatorLayoutBinding.inflate(inflater, this, true);
            scrollView = binding.scrollView;
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        }
        titleContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Title views must also be Views, or this cast throws ClassCastException.
            View title = (View) adapter.getTitleView(getContext(), i);
            // Width 0 with weight 1 gives every title an equal share; otherwise each title takes
            // its own width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        indicatorContainer.removeAllViews();
        indicator = adapter.getIndicator(getContext());
        // An indicator that is not a View still receives positions and scroll calls but is not
        // added.
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Before the first layout titleRects is empty, so indicator placement and scrolling wait
        // for onLayout.
        update();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        titleRects.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            // Bounds are relative to titleContainer.
            titleRects.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) indicator.onPositionDataProvide(titleRects);
        // Re-run so the indicator and the scroll use the new bounds.
        update();
    }

    public void onPageScrolled(int position, float positionOffset) {
        currentPosition = position;
        currentOffset = positionOffset;
        update();
    }

    public void onPageSelected(int position) {
        // 非滑动切换（如 setCurrentItem 不带动画）时直接定位
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    private void update() {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            float fraction = 0;
            // For example, at position 2 with offset 0.3, title 2 gets 0.7, title 3 gets 0.3, and
            // the rest get 0.
            if (i == currentPosition) fraction = 1 - currentOffset;
            else if (i == currentPosition + 1) fraction = currentOffset;
            ((IPagerTitleView) titleContainer.getChildAt(i)).onSelectedFraction(fraction);
        }
        if (indicator != null) indicator.onPageScrolled(currentPosition, currentOffset);
        // 让当前标题尽量居中
        if (scrollView != null && currentPosition < titleRects.size()) {
            Rect cur = titleRects.get(currentPosition);
            Rect next = titleRects.get(Math.min(currentPosition + 1, titleRects.size() - 1));
            // For example, with cur centred at 100, next at 220 and offset 0.5, the target is 160,
            // scrolled to the middle of the view; HorizontalScrollView clamps targets outside its
            // range.
            float center = cur.centerX() + (next.centerX() - cur.centerX()) * currentOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }
}
