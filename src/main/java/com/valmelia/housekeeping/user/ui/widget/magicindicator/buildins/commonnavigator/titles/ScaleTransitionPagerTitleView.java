/*
 * A centred single-line title that restyles itself from a selection fraction. It blends its text
 * colour from normal to selected, scales from minScale up to full size, and switches to
 * typefaceMode once at least half selected. The setters only store their values until the next
 * onSelectedFraction call; setNormalColor also applies its colour at once.
 */
package com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 随翻页渐变颜色、缩放的标题，选中时使用 typefaceMode 字形
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private float minScale = 0.75f;
    private int typefaceMode = Typeface.NORMAL;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setTypefaceMode(int typefaceMode) {
        this.typefaceMode = typefaceMode;
    }

    @Override
    public void onSelectedFraction(float fraction) {
        setTextColor((Integer) new ArgbEvaluator().evaluate(fraction, normalColor, selectedColor));
        // For example, minScale 0.75 with fraction 0.4 gives 0.85.
        float scale = minScale + (1 - minScale) * fraction;
        setScaleX(scale);
        setScaleY(scale);
        // At offset 0.5 both adjacent titles get exactly 0.5, so both use typefaceMode for that
        // moment.
        setTypeface(Typeface.defaultFromStyle(fraction >= 0.5f ? typefaceMode : Typeface.NORMAL));
    }
}
