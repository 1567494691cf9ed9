// Replacement for GradientTextView (not served): a TextView painted with a left-to-right LinearGradient; colours from attributes gtv_startColor / gtv_endColor read by name.
package com.william.gradient;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The gradient runs across the view's full width and is rebuilt on every size change. Missing or
 * null attributes fall back to fixed default colours.
 */
public class GradientTextView extends AppCompatTextView {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final int startColor;
    private final int endColor;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = color(attrs, "gtv_startColor", 0xFFFFE6B8);
        endColor = color(attrs, "gtv_endColor", 0xFFD9A45B);
    }

    // 颜色可写成 #rrggbb 或 @color/...
    private int color(AttributeSet attrs, String name, int defaultColor) {
        if (attrs == null) return defaultColor;
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        return resId != 0 ? ContextCompat.getColor(getContext(), resId) : attrs.getAttributeIntValue(NS, name, defaultColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getPaint().setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
