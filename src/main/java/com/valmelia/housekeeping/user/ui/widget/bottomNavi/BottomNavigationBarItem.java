/*
 * A navigation tab built in code: two 24dp icons stacked in a FrameLayout, with an 11sp label
 * below. A single alpha value cross-fades the normal and checked icons and blends the label colour
 * between grey and the primary colour.
 */
package com.valmelia.housekeeping.user.ui.widget.bottomNavi;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;

/**
 * 底部导航的一项：未选中/选中两张图标叠放，按透明度渐变，文字颜色同步变化
 */
public class BottomNavigationBarItem extends LinearLayout {
    private final ImageView normalIcon;
    private final ImageView checkedIcon;
    private final TextView textView;
    private final int normalColor;
    private final int checkedColor;

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The icons and the text come from custom XML attributes. The TypedArray is recycled once
        // they have been read, and the colours come from resources afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBarItem);
        normalIcon = new ImageView(context);
        normalIcon.setImageDrawable(ta.getDrawable(R.styleable.BottomNavigationBarItem_bnb_iconNormal));
        checkedIcon = new ImageView(context);
        checkedIcon.setImageDrawable(ta.getDrawable(R.styleable.BottomNavigationBarItem_bnb_iconChecked));
        textView = new TextView(context);
        textView.setText(ta.getString(R.styleable.BottomNavigationBarItem_bnb_text));
        ta.recycle();
        normalColor = ContextCompat.getColor(context, R.color.color_999999);
        checkedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout iconView = new FrameLayout(context);
        iconView.addView(normalIcon, new FrameLayout.LayoutParams(size, size));
        // The checked icon is added second, so it sits on top of the normal icon in the same 24dp
        // box.
        iconView.addView(checkedIcon, new FrameLayout.LayoutParams(size, size));
        addView(iconView);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(textView);
        // New items start fully unselected: the normal icon is visible and the text is grey.
        setIconAlpha(0);
    }

    /** 1 为选中，0 为未选中 */
    public void setIconAlpha(float alpha) {
        checkedIcon.setAlpha(alpha);
        normalIcon.setAlpha(1 - alpha);
        // ArgbEvaluator interpolates each colour channel separately. At 0.5 both icons are half
        // visible and the text colour is halfway between the two colours.
        textView.setTextColor((Integer) new ArgbEvaluator().evaluate(alpha, normalColor, checkedColor));
    }
}
