/*
 * An image view whose background and image are clipped together to a rounded or circular shape by
 * RoundImageViewHelper. The border is drawn after the canvas is restored, so it is painted on top
 * of the image without the clip.
 */
package com.valmelia.housekeeping.user.ui.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valmelia.housekeeping.user.ui.widget.roundview.helper.RoundImageViewHelper;

public class RoundImageView extends AppCompatImageView {
    private final RoundImageViewHelper helper;

    /**
     * The corner and border attributes are read from the same AttributeSet the view is inflated
     * with.
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundImageViewHelper(this, context, attrs);
    }

    public RoundImageViewHelper getHelper() {
        return helper;
    }

    @Override
    public void draw(Canvas canvas) {
        // 背景和图片一起按圆角裁剪
        int save = canvas.save();
        helper.clip(canvas);
        super.draw(canvas);
        // Restoring before drawBorder removes the clip, so the whole stroke shows.
        canvas.restoreToCount(save);
        helper.drawBorder(canvas);
    }
}
