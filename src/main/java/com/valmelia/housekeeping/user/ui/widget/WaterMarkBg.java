/*
 * A drawable that tiles blocks of label lines in translucent text over its bounds, rotated about
 * the centre by a fixed angle. The grid spacing is derived from the widest label and the text size
 * on each draw, and alpha and colour filters are passed through to the single shared paint.
 */
package com.valmelia.housekeeping.user.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 水印背景：把文字按角度倾斜，平铺满整个区域
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(0x33AEAEAE);
        // The font size is given in sp and is scaled by the display's scaledDensity.
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String label : labels) textWidth = Math.max(textWidth, paint.measureText(label));
        // The column step is the widest label plus three text sizes of gap. The row step is the
        // height of the whole label block plus the same gap.
        float stepX = textWidth + paint.getTextSize() * 3;
        // With an empty list, stepY is still three text sizes, so the loops end without drawing.
        float stepY = lineHeight * labels.size() + paint.getTextSize() * 3;
        canvas.save();
        // Rotation is about the centre and is undone by restore, so the bounds stay unrotated for
        // other drawing.
        canvas.rotate(degrees, width / 2f, height / 2f);
        // 旋转后仍要覆盖四角，所以按对角线长度铺
        int diagonal = (int) Math.hypot(width, height);
        // The tiles cover a square as wide as the diagonal, centred on the bounds. For 300×400 the
        // diagonal is 500, y runs from -50 to 450 and x from -100 to 400.
        for (float y = (height - diagonal) / 2f; y < (height + diagonal) / 2f; y += stepY) {
            for (float x = (width - diagonal) / 2f; x < (width + diagonal) / 2f; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    // drawText places the baseline at y, and each further label is one lineHeight
                    // lower.
                    canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is applied to the shared paint, so it also overrides the alpha in the text colour.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the watermark text only partly covers the area.
        return PixelFormat.TRANSLUCENT;
    }
}
