/*
 * A five-tab bottom bar that inflates its item views from a layout, routes every tap to one
 * listener, and highlights a tab only when that listener agrees. A tap reaches onClick, which maps
 * the tapped view's id to a tab index and asks the listener; a true answer leads to setChecked,
 * which gives the chosen item an icon alpha of 1 and every other item 0. The circle tab is hidden
 * at construction when Constant.isVerify is set.
 */
package com.valmelia.housekeeping.user.ui.widget.bottomNavi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    /**
     * Tab indexes passed to the listener and to setChecked; setChecked acts only on these five
     * values.
     */
    public static final int HOME = 0;
    public static final int CLASSIFY = 1;
    public static final int CIRCLE = 2;
    public static final int ORDER = 3;
    public static final int MY = 4;

    private BottomNavigationBarItem home;
    private BottomNavigationBarItem classify;
    private BottomNavigationBarItem circle;
    private BottomNavigationBarItem order;
    private BottomNavigationBarItem my;

    /**
     * Returning true lets the bar mark the tapped tab as checked; returning false leaves the
     * current highlight unchanged, so the caller decides whether the tab switches.
     */
    public interface OnBottomNavigationClickListener {
        boolean onNavigationClick(int index);
    }

    /**
     * Null until set; with no listener, every tap is ignored and no highlight changes.
     */
    private OnBottomNavigationClickListener listener;

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    public BottomNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout into this view as its root, so the findViewById calls below find the
        // inflated children; they must run after this line.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation_bar, this);

        home = findViewById(R.id.home);
        classify = findViewById(R.id.classify);
        circle = findViewById(R.id.circle);
        order = findViewById(R.id.order);
        my = findViewById(R.id.my);

        home.setOnClickListener(this);
        classify.setOnClickListener(this);
        circle.setOnClickListener(this);
        order.setOnClickListener(this);
        my.setOnClickListener(this);

        // Read only here, at construction; a later change to the flag does not show or hide the
        // tab.
        circle.setVisibility(Constant.isVerify ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping R.id.order calls onNavigationClick(3), and only if that returns true
        // does setChecked(3) light the order icon.
        int id = v.getId();
        if (id == R.id.home) {
            if (listener != null && listener.onNavigationClick(HOME)) {
                setChecked(HOME);
            }
        } else if (id == R.id.classify) {
            if (listener != null && listener.onNavigationClick(CLASSIFY)) {
                setChecked(CLASSIFY);
            }
        } else if (id == R.id.circle) {
            if (listener != null && listener.onNavigationClick(CIRCLE)) {
                setChecked(CIRCLE);
            }
        } else if (id == R.id.order) {
            if (listener != null && listener.onNavigationClick(ORDER)) {
                setChecked(ORDER);
            }
        } else if (id == R.id.my) {
            if (listener != null && listener.onNavigationClick(MY)) {
                setChecked(MY);
            }
        }
    }

    /**
     * Does not call the listener, so code can set the highlighted tab directly; an index outside 0
     * to 4 matches no branch and leaves every alpha as it was.
     */
    public void setChecked(int index) {
        if (index == HOME) {
            home.setIconAlpha(1.0f);
            classify.setIconAlpha(0.0f);
            circle.setIconAlpha(0.0f);
            order.setIconAlpha(0.0f);
            my.setIconAlpha(0.0f);
        } else if (index == CLASSIFY) {
            home.setIconAlpha(0.0f);
            classify.setIconAlpha(1.0f);
            circle.setIconAlpha(0.0f);
            order.setIconAlpha(0.0f);
            my.setIconAlpha(0.0f);
        } else if (index == CIRCLE) {
            home.setIconAlpha(0.0f);
            classify.setIconAlpha(0.0f);
            circle.setIconAlpha(1.0f);
            order.setIconAlpha(0.0f);
            my.setIconAlpha(0.0f);
        } else if (index == ORDER) {
            home.setIconAlpha(0.0f);
            classify.setIconAlpha(0.0f);
            circle.setIconAlpha(0.0f);
            order.setIconAlpha(1.0f);
            my.setIconAlpha(0.0f);
        } else if (index == MY) {
            home.setIconAlpha(0.0f);
            classify.setIconAlpha(0.0f);
            circle.setIconAlpha(0.0f);
            order.setIconAlpha(0.0f);
            my.setIconAlpha(1.0f);
        }
    }
}
