/*
 * Lets a pull-to-refresh layout skip gestures that start out mostly horizontal, so horizontal
 * swipes in children are not taken as a refresh pull.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动（轮播图、ViewPager）时不拦截，避免误触下拉刷新
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Latched on the first move judged horizontal and cleared on the next down, so the rest of
     * that gesture is never intercepted.
     */
    private boolean horizontalDrag;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Every new gesture starts undecided, whatever the previous gesture was.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) return false;
                float dx = Math.abs(ev.getX() - startX);
                // The move counts as horizontal only when dx beats both the touch slop and the
                // vertical distance. With a slop of 16, dx 20 and dy 5 latches horizontal; dx 20
                // and dy 25, or dx 10, goes to the normal refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
