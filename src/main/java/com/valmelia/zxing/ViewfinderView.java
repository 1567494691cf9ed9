/*
 * Draws a scan frame: a centered square whose side is five eighths of the view's shorter edge. A
 * translucent dark mask covers everything outside it, and green L-shaped marks sit on its four
 * corners. The square is worked out again on every draw from the view's current size.
 */
package com.valmelia.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码框：框外半透明遮罩，框四角描边
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // For example, a 1080 by 1920 view gives side 675, left 202, top 622, right 877 and bottom
        // 1297.
        int side = Math.min(width, height) * 5 / 8;
        frame.left = (width - side) / 2;
        frame.top = (height - side) / 2;
        frame.right = frame.left + side;
        frame.bottom = frame.top + side;
        paint.setColor(0x60000000);
        // Four rectangles cover the mask without overlap: full-width bands above and below the
        // frame, and side bands only as tall as the frame, so no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // 四个角
        paint.setColor(0xFF2DA655);
        // Corner arms are a tenth of the side long and at least 4 pixels thick; for side 675, len
        // is 67 and thick is max(4, 8), which is 8.
        int len = side / 10, thick = Math.max(4, side / 80);
        // Each corner is a horizontal and a vertical rectangle that meet at the corner point, both
        // drawn inside the frame's edge.
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);
    }
}
