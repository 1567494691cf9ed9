/*
 * Draws a dashed line through the centre of the view. It runs vertically when the view is taller
 * than wide and horizontally otherwise, and the stroke is as thick as the short side.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线，高大于宽时竖向
 */
public class DashView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFDDDDDD);
        // Dashes are 4dp on and 3dp off, scaled by screen density so they look the same across
        // screens.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        // Calls invalidate so the new colour shows on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A square view takes the horizontal branch. For a 2×100 view the stroke is 2px wide and
        // runs down x = 1.
        if (getHeight() > getWidth()) {
            paint.setStrokeWidth(getWidth());
            canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), paint);
        } else {
            paint.setStrokeWidth(getHeight());
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
