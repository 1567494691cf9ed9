/*
 * Draws A to Z stacked evenly down the padded height and maps each touch to the letter under the
 * finger. The listener hears onHit only when the letter changes and onCancel when the finger lifts
 * or the gesture is cancelled; the touched letter is redrawn highlighted.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 侧边 A-Z 索引，按住或滑动时回调当前字母，抬起时取消
 */
public class LetterIndexView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when nothing is pressed.
     */
    private int hitIndex = -1;
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onHit(String letter);

        void onCancel();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 11sp, scaled by the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height left after padding. A 520px view with no
        // padding gives 20px per letter.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == hitIndex ? 0xFF2DA655 : 0xFF666666);
            // The baseline is the slice centre minus half of ascent plus descent; ascent is
            // negative, so the glyph is centred vertically in its slice.
            float y = getPaddingTop() + itemHeight * (i + 0.5f) - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // y 45 divided by the 20px slice gives index 2, "C". The clamp maps touches above the
        // first or below the last slice to A or Z.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of letter fires onHit and redraws, so sliding within one slice
                // does not repeat the callback.
                if (index != hitIndex) {
                    hitIndex = index;
                    if (listener != null) listener.onHit(LETTERS[index]);
                    invalidate();
                }
                // Returning true on down keeps the moves and the up coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling always clears the highlight and fires onCancel, even if no
                // letter had been hit.
                hitIndex = -1;
                if (listener != null) listener.onCancel();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
