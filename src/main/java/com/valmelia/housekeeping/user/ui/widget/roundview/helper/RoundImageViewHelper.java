/*
 * Reads the rv_ attributes (corner radius, circle flag, border width and colour) once, then serves
 * two drawing steps. clip() cuts the canvas to a rounded rectangle or circle across the view's
 * bounds before the image is drawn, and drawBorder() strokes the outline afterwards. The Path and
 * RectF are reused on every draw; rect is shared by both methods and each one resets it before
 * use.
 */
package com.valmelia.housekeeping.user.ui.widget.roundview.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valmelia.housekeeping.user.R;

/**
 * 圆角/圆形图片：按圆角裁剪图片并画边框
 */
public class RoundImageViewHelper {
    private final ImageView view;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean isCircle;
    private int borderWidth;

    public RoundImageViewHelper(ImageView view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        cornerRadius = ta.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        isCircle = ta.getBoolean(R.styleable.RoundView_rv_isCircle, false);
        borderWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_borderWidth, 0);
        // The border colour defaults to 0 (transparent). The border width defaults to 0, which
        // switches the border off.
        borderPaint.setColor(ta.getColor(R.styleable.RoundView_rv_borderColor, 0));
        ta.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        // Invalidating makes the new colour appear on the next draw.
        view.invalidate();
    }

    /** 在图片绘制前裁剪 */
    public void clip(Canvas canvas) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        // In circle mode the radius is half the shorter side. A 100x60 view gets radius 30, so a
        // view that is not square becomes a capsule.
        float r = isCircle ? Math.min(rect.width(), rect.height()) / 2 : cornerRadius;
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.clipPath(path);
    }

    /** 在图片绘制后画边框 */
    public void drawBorder(Canvas canvas) {
        // A width of zero or less skips the border entirely.
        if (borderWidth <= 0) return;
        borderPaint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole stroke inside the view. A width of 4 insets by 2.
        float half = borderWidth / 2f;
        rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
        // The radius shrinks by the same inset so the stroke follows the clipped corner, and it
        // never goes below 0. A radius of 10 with a width of 4 becomes 8.
        float r = isCircle ? Math.min(rect.width(), rect.height()) / 2 : Math.max(0, cornerRadius - half);
        canvas.drawRoundRect(rect, r, r, borderPaint);
    }
}
