/*
 * Draws separator lines in a linear RecyclerView. The Builder collects the settings and create()
 * copies them into final fields. getItemOffsets reserves a gap after every item except the last
 * (optionally also before the first and after the last), and onDraw fills each child's reserved
 * gaps with the paint colour. Mode 0 stacks the gaps vertically and draws horizontal lines; every
 * other mode value works sideways with vertical lines.
 */
package com.valmelia.housekeeping.user.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表分隔线。mode 0：条目上下排列，横线；mode 1：条目左右排列，竖线
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private final int mode;
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    /**
     * Uses the default fill style, so drawRect paints solid bars exactly as thick as the reserved
     * gap.
     */
    private final Paint paint = new Paint();

    private RecyclerViewDecoration(Builder builder) {
        mode = builder.mode;
        thickness = builder.thickness;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only position 0 gets a leading gap, and only when firstLineVisible is set.
        int before = position == 0 && firstLineVisible ? thickness : 0;
        // Every item but the last gets a trailing gap; the last gets one only when lastLineVisible
        // is set. Example with 5 items: positions 0 to 3 get thickness and position 4 gets 0.
        int after = position < count - 1 || lastLineVisible ? thickness : 0;
        // Any mode other than 0 falls to the sideways branch.
        if (mode == 0) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A colour of 0 draws nothing, but the offsets are still applied, so the gaps stay as
        // blank space.
        if (paint.getColor() == 0 || lm == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mode == 0) {
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                // The translation is added so the lines follow items while they animate.
                int top = child.getTop() + Math.round(child.getTranslationY());
                int bottom = child.getBottom() + Math.round(child.getTranslationY());
                // The decoration height comes from the layout manager, so the bar fills the
                // child's whole top inset, including any inset added by other decorations.
                c.drawRect(left, top - lm.getTopDecorationHeight(child), right, top, paint);
                c.drawRect(left, bottom, right, bottom + lm.getBottomDecorationHeight(child), paint);
            } else {
                // Vertical lines run the parent's height minus its padding and the paddingStart
                // and paddingEnd insets.
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                int left = child.getLeft() + Math.round(child.getTranslationX());
                int right = child.getRight() + Math.round(child.getTranslationX());
                c.drawRect(left - lm.getLeftDecorationWidth(child), top, left, bottom, paint);
                c.drawRect(right, top, right + lm.getRightDecorationWidth(child), bottom, paint);
            }
        }
    }

    public static class Builder {
        private int mode;
        /**
         * The default colour 0 means no lines are drawn until color() is called.
         */
        private int color;
        /**
         * Thickness is in pixels and defaults to 1. The same value is used for both the offsets
         * and the bars.
         */
        private int thickness = 1;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        /**
         * The constructor copies the values, so changing the builder afterwards does not affect a
         * decoration that was already created.
         */
        public RecyclerViewDecoration create() {
            return new RecyclerViewDecoration(this);
        }
    }
}
