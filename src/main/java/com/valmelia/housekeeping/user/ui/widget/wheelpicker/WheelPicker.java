/*
 * Draws the list items as rows of itemHeight stacked around the vertical centre and shifted by
 * scrollOffset in pixels; the item whose index times itemHeight equals scrollOffset sits in the
 * middle. Dragging changes scrollOffset directly. On release a Scroller animates to a whole row,
 * computeScroll feeds its positions back, and when it finishes onScrollEnd turns the offset into
 * an index and tells the listener. setSelectedItemPosition updates currentPosition at once and
 * either jumps or animates.
 */
package com.valmelia.housekeeping.user.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或甩动，停在中间的一项为选中项
 */
public class WheelPicker extends View {
    private static final int VISIBLE_COUNT = 5;

    private List<?> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int itemHeight;
    /**
     * The pixels scrolled, where 0 centres the first item. clamp keeps it between 0 and
     * (size-1)*itemHeight.
     */
    private int scrollOffset;
    private float lastY;
    /**
     * The last selected index, set by setSelectedItemPosition and by onScrollEnd.
     */
    private int currentPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size uses scaledDensity so it follows the user's font scale, while the row height
        // uses plain density.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
    }

    public void setData(List<?> data) {
        // A null list becomes empty. Any other list is stored as is, not copied, so later changes
        // to it show on the next draw.
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        // Keeps the old selection, clamped to the new size, without notifying the listener. Going
        // from 30 items with index 29 selected to 28 items gives 27, and an empty list gives 0.
        setSelectedItemPosition(Math.max(0, Math.min(currentPosition, this.data.size() - 1)), false);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        currentPosition = position;
        if (animated) {
            // currentPosition is already set, so onScrollEnd finds no change at the end of this
            // animation and does not notify.
            scroller.startScroll(0, scrollOffset, 0, position * itemHeight - scrollOffset);
        } else {
            scroller.forceFinished(true);
            scrollOffset = position * itemHeight;
        }
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // The width is the widest item text plus padding plus one itemHeight of extra room.
        for (Object o : data) width = Math.max(width, (int) paint.measureText(String.valueOf(o)));
        width += getPaddingLeft() + getPaddingRight() + itemHeight;
        // The height fits five rows. With itemHeight 120 that is 600 plus padding.
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 中间选中区的上下分隔线
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            // y is the centre of row i. With itemHeight 100, scrollOffset 250 and centerY 250,
            // item 2 is at 200 and item 3 at 300.
            float y = centerY + i * itemHeight - scrollOffset;
            // Rows more than one item beyond the top or bottom edge are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            // distance goes from 0 at the centre to 1 at two and a half rows away, so alpha falls
            // from 255 to about 76.
            float distance = Math.min(1, Math.abs(y - centerY) / (itemHeight * (VISIBLE_COUNT / 2f)));
            // Text within half a row of the centre is dark and the rest is grey. The setAlpha that
            // follows replaces the alpha of either colour.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? 0xFF333333 : 0xFF999999);
            paint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            // Subtracting half of ascent plus descent (ascent is negative) centres the text
            // vertically on y.
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the view takes no touch events.
        if (data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Once a drag starts, the parent is stopped from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY minus y positive, which raises the offset and
                // brings later items to the centre.
                scrollOffset = clamp(scrollOffset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // 按甩动速度多滚一段后对齐到整项
                int target = clamp(Math.round((scrollOffset - velocity * 0.3f) / itemHeight) * itemHeight);
                // The snap runs for 300 ms even when the distance is zero, so onScrollEnd still
                // runs after a plain tap.
                scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 300);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true on the step where the animation ends, and isFinished is
        // then true, so onScrollEnd runs once per completed animation. An animation stopped by
        // forceFinished never reaches it.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) onScrollEnd();
        }
    }

    private void onScrollEnd() {
        // The offset rounds to the nearest row: 249 with itemHeight 100 gives index 2.
        int position = Math.round((float) scrollOffset / itemHeight);
        // The listener fires only when the index changes. The size check guards against a list
        // that has shrunk.
        if (position != currentPosition && position < data.size()) {
            currentPosition = position;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    private int clamp(int offset) {
        // With an empty list the upper bound is negative, and max pins the offset to 0.
        return Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
    }
}
