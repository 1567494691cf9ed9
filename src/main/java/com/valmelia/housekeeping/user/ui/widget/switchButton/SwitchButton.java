/*
 * A CompoundButton drawn entirely in onDraw as a pill-shaped track, colorPrimary when checked and
 * light grey when not, with a white round thumb at the right end when checked and the left end
 * when not. super.onDraw is not called, so no text or button drawable appears.
 */
package com.valmelia.housekeeping.user.ui.widget.switchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;

/**
 * 开关：圆角轨道加圆形滑块，点击切换选中
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Makes the view clickable so that taps reach CompoundButton's performClick, which toggles
        // the checked state.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 48x28 dp, and resolveSize respects exact or at-most limits from the
        // parent. At density 3 this is 144x84 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends, and r is also the vertical
        // centre of the thumb.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(isChecked() ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        float cx = isChecked() ? w - r : r;
        // The thumb is 2 dp smaller in radius than the track, leaving a ring of track around it.
        // With h 84 and density 3: r is 42 and the thumb radius is 36.
        canvas.drawCircle(cx, r, r - 2 * density, paint);
    }
}
