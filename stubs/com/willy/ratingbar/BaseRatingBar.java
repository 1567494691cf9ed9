// Replacement for SimpleRatingBar (not served): star rating drawn on a Canvas; attributes srb_numStars, srb_rating, srb_stepSize, srb_isIndicator read by name.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stars are drawn as paths, grey with a gold overlay clipped to the fraction of each star (rating
 * 2.5 fills half of the third). A touch rounds up to the next stepSize multiple: x at 2.6 star
 * widths with step 0.5 gives ceil(5.2)=6, so 3.0. Ratings are clamped to 0..numStars. The listener
 * fires only on a real change, with fromUser false for setRating.
 */
public class BaseRatingBar extends View {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int numStars;
    private final float stepSize;
    private final boolean isIndicator;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        numStars = attrs == null ? 5 : attrs.getAttributeIntValue(NS, "srb_numStars", 5);
        stepSize = attrs == null ? 1 : attrs.getAttributeFloatValue(NS, "srb_stepSize", 1);
        isIndicator = attrs != null && attrs.getAttributeBooleanValue(NS, "srb_isIndicator", false);
        rating = attrs == null ? 0 : attrs.getAttributeFloatValue(NS, "srb_rating", 0);
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void setRating(float rating, boolean fromUser) {
        rating = Math.max(0, Math.min(numStars, rating));
        if (rating == this.rating) return;
        this.rating = rating;
        invalidate();
        if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(this, rating, fromUser);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) numStars);
        buildStar(size * 0.9f);
        for (int i = 0; i < numStars; i++) {
            canvas.save();
            canvas.translate(i * size + size * 0.05f, (getHeight() - size) / 2 + size * 0.05f);
            paint.setColor(0xFFE0E0E0);
            canvas.drawPath(star, paint);
            // 实心部分按评分裁剪，可画半颗星
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * 0.9f * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    // 五角星，外接正方形边长 size
    private void buildStar(float size) {
        star.reset();
        float r = size / 2, inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle)), y = r + (float) (radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) return false;
        float size = Math.min(getHeight(), getWidth() / (float) numStars);
        float steps = (float) Math.ceil(event.getX() / size / stepSize);
        setRating(steps * stepSize, true);
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}
