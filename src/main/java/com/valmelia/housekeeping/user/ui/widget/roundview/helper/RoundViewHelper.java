/*
 * Replaces a view's background with a GradientDrawable that carries the rv_ corner radius, stroke
 * and fill colour, and clips the children to the background outline when the radius is positive.
 * The fill falls back to the colour of an existing ColorDrawable background. A background that is
 * not a plain colour is kept when rv_backgroundColor is absent. The setters change the one shared
 * drawable and install it again.
 */
package com.valmelia.housekeeping.user.ui.widget.roundview.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.valmelia.housekeeping.user.R;

/**
 * 圆角布局的背景：圆角、边框、背景色，子控件按圆角裁剪
 */
public class RoundViewHelper {
    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private final int borderWidth;

    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        float radius = ta.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_borderWidth, 0);
        int borderColor = ta.getColor(R.styleable.RoundView_rv_borderColor, 0);
        Drawable old = view.getBackground();
        // Any other kind of background contributes colour 0, which is transparent.
        int oldColor = old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : 0;
        drawable.setColor(ta.getColor(R.styleable.RoundView_rv_backgroundColor, oldColor));
        // The old background is kept only when it exists, is not a plain colour, and no
        // rv_backgroundColor was given.
        boolean keepOld = old != null && !(old instanceof ColorDrawable)
                && !ta.hasValue(R.styleable.RoundView_rv_backgroundColor);
        // Recycled only after hasValue, which still needs the TypedArray.
        ta.recycle();
        drawable.setCornerRadius(radius);
        drawable.setStroke(borderWidth, borderColor);
        // 布局里给了图片背景时保留它
        if (!keepOld) view.setBackground(drawable);
        // The outline comes from whatever background is installed, so when the old one is kept,
        // its outline decides the clip and not the rounded drawable.
        view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        // Clipping is turned on only for a positive radius.
        view.setClipToOutline(radius > 0);
    }

    public void setBackgroundColorNormal(int color) {
        drawable.setColor(color);
        // Installing the drawable again also replaces a background that was kept from XML.
        view.setBackground(drawable);
    }

    public void setBorderColorNormal(int color) {
        // The stroke width stays the one read from the attributes; only the colour changes.
        drawable.setStroke(borderWidth, color);
        view.setBackground(drawable);
    }
}
