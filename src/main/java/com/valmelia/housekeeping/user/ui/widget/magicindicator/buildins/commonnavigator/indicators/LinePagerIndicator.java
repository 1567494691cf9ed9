/*
 * Draws one rounded bar at the bottom of the view. Its horizontal extent and colour are
 * interpolated between the current title and the next as the pager scrolls. Title bounds arrive
 * through onPositionDataProvide and are read only in onPageScrolled, which computes lineRect and
 * the paint colour and then invalidates so onDraw paints them. The bar has no real position until
 * both calls have happened.
 */
package com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * 标题下的横线；MODE_EXACTLY 时线宽为 lineWidth，否则与标题等宽
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Any other mode, including the default 0, makes the bar follow each title's bounds.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    /**
     * Colours cycle by page index; the default is a single black.
     */
    private List<Integer> colors = Arrays.asList(0xFF000000);
    private List<Rect> titleRects;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3dp high and 10dp wide, converted to pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Like the other setters, this takes effect at the next onPageScrolled call.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleRects) {
        this.titleRects = titleRects;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (titleRects == null || titleRects.isEmpty()) return;
        // Both indexes are clamped, so any position at or past the end uses the last title.
        Rect cur = titleRects.get(Math.min(position, titleRects.size() - 1));
        Rect next = titleRects.get(Math.min(position + 1, titleRects.size() - 1));
        float left, right;
        if (mode == MODE_EXACTLY) {
            // For example, with cur centred at 100, next at 200, width 30 and offset 0.5, left is
            // 135 and right is 165.
            left = cur.centerX() - lineWidth / 2 + (next.centerX() - cur.centerX()) * positionOffset;
            right = left + lineWidth;
        } else {
            // Edges are interpolated separately, so the bar stretches or shrinks between titles of
            // different widths.
            left = cur.left + (next.left - cur.left) * positionOffset;
            right = cur.right + (next.right - cur.right) * positionOffset;
        }
        // The bar's bottom sits yOffset above the view's bottom edge.
        lineRect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        // For example, with two colours, position 2 blends the first colour into the second.
        int color = colors.get(position % colors.size());
        int nextColor = colors.get((position + 1) % colors.size());
        // ArgbEvaluator blends the two ARGB values channel by channel by the offset.
        paint.setColor((Integer) new ArgbEvaluator().evaluate(positionOffset, color, nextColor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
