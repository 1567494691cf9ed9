/*
 * A row container whose first child fills the width and whose optional second child is laid out
 * just past the right edge. Dragging left scrolls the whole view by up to the menu's width to
 * reveal it. onInterceptTouchEvent and onTouchEvent share downX, downY, lastX and dragging: the
 * down is recorded in the intercept step, checkDrag decides when a horizontal drag starts, and
 * release snaps open or closed. The snap is animated by the Scroller, which computeScroll steps
 * frame by frame. A first child is required because measure and layout read it unconditionally.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑露出右侧菜单。第一个子控件是内容，第二个是菜单（排在内容右边）
 */
public class EasySwipeMenuLayout extends ViewGroup {
    /**
     * Drives the snap animations; smoothScrollTo starts it and computeScroll advances it.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True from the move that passes checkDrag until the gesture ends, and it decides whether
     * release snaps or clicks.
     */
    private boolean dragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        // Turning swiping off stops any snap in progress and closes the menu at once, and
        // checkDrag then never starts a new drag.
        if (!canLeftSwipe) {
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        // Returns 0 with a single child, which clamps scrolling to 0 so nothing can open.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The content's measured width is resolved against the parent spec; the height is always
        // the content's own, ignoring the height spec.
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            LayoutParams lp = menu.getLayoutParams();
            // The menu may be at most the row width and gets exactly the content height, so it is
            // never taller than the row.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, getWidth(), content.getMeasuredHeight());
        if (getChildCount() > 1) {
            // The menu sits off-screen to the right, so a scrollX equal to its width brings it
            // fully into view.
            getChildAt(1).layout(getWidth(), 0, getWidth() + menuWidth(), getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move past the slop makes checkDrag return true, and the gesture is
                // taken from the children.
                return checkDrag(ev);
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区先关闭菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDrag(ev)) {
                    // Moving the finger left increases scrollX by the distance moved. From scrollX
                    // 30, lastX 200 and x 190 gives 40, then the value is clamped to between 0 and
                    // the menu width.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                // lastX is updated on every move, so a drag that starts later measures from the
                // most recent position.
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The snap point is half the menu width. With a 120px menu, release at 70
                    // opens fully to 120 and release at 50 closes.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                } else if (getScrollX() > 0) {
                    smoothScrollTo(0);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap without a drag on a closed row becomes a click; a cancel never clicks.
                    performClick();
                }
                dragging = false;
                break;
        }
        // Returns true for every event so that the rest of the gesture keeps arriving after the
        // down.
        return true;
    }

    private boolean checkDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (canLeftSwipe && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // lastX is reset to the current position so the first scroll step starts here and does
            // not jump by the slop distance.
            lastX = ev.getX();
            // Stops ancestors such as a scrolling list from taking the gesture once the horizontal
            // drag has begun.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scrollX to the target over 200 ms; invalidate triggers the
        // first computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current x and invalidates again until the animation
        // reports it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
