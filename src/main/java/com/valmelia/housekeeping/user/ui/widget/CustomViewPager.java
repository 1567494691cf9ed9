/*
 * ViewPager that can block swiping in one direction or in both, chosen by an XML attribute or by
 * setDisableDirection. One-direction blocking happens in dispatchTouchEvent: it keeps the x of the
 * last accepted event and swallows move events heading the blocked way, so the pager never sees
 * them. Blocking both ways instead makes onTouchEvent and onInterceptTouchEvent return false, so
 * the pager neither intercepts nor handles a drag while its children still receive events.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.user.R;

public class CustomViewPager extends ViewPager {

    /**
     * X of the last down or accepted move; each move is compared with it, and a swallowed move
     * leaves it unchanged.
     */
    private float beforeX = 0;

    /**
     * Current mode, meant to be one of the four constants; any other value behaves like NONE.
     */
    private int disableDirection = 0;

    /**
     * 向左滑动禁用
     */
    public static final int LEFT_2_RIGHT = 0;

    /**
     * 向右滑动禁用
     */
    public static final int RIGHT_2_LEFT = 1;

    public static final int BOTH = 2;

    /**
     * 都不禁用
     */
    public static final int NONE = 3;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
        // Reads the first attribute of the CustomViewPager styleable, falling back to NONE when
        // the layout sets none.
        disableDirection = array.getInt(0, NONE);
        array.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (disableDirection) {
            //都不禁用
            case NONE:
                return super.dispatchTouchEvent(ev);
            //向右滑动禁用
            case RIGHT_2_LEFT:
                // Blocks leftward drags: down at x=100 then a move to 90 gives 90-100<0, so the
                // move is consumed; a later move to 95 is still compared with 100 and consumed
                // too, while 105 passes and becomes the new reference. Up and cancel reach super
                // so the gesture ends normally.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        beforeX = ev.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (ev.getX() - beforeX < 0) {
                            return true;
                        }
                        beforeX = ev.getX();
                }
                return super.dispatchTouchEvent(ev);
            //向左滑动禁用
            case LEFT_2_RIGHT:
                // Mirror case blocking rightward drags: a move whose x is greater than the
                // reference is swallowed.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        beforeX = ev.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (beforeX - ev.getX() < 0) {
                            return true;
                        }
                        beforeX = ev.getX();
                }
                return super.dispatchTouchEvent(ev);
            //全部禁用
            case BOTH:
                // Dispatch is left alone here; BOTH is enforced by onTouchEvent and
                // onInterceptTouchEvent.
                return super.dispatchTouchEvent(ev);
            //默认
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a touch stream itself, so no page drag
        // starts.
        if (disableDirection == BOTH)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (disableDirection == BOTH)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Takes effect from the next touch event; the value is not checked against the constants.
     */
    public void setDisableDirection(int disableDirection) {
        this.disableDirection = disableDirection;
    }

}
