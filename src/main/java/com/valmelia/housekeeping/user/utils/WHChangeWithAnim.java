/*
 * Animates a view's layout width or height from its current laid-out size to a target pixel value,
 * writing each animated value into the view's layout params.
 */
package com.valmelia.housekeeping.user.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 动画改变View的宽（"width"）或高（"height"）
 */
public class WHChangeWithAnim {

    public static void doAnim(View view, String property, int target, long duration) {
        doAnim(view, property, target, duration, null);
    }

    public static void doAnim(View view, String property, int target, long duration, Animator.AnimatorListener listener) {
        // Any property other than exactly "width" animates the height.
        boolean width = "width".equals(property);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Starts from the laid-out size, so a view that has not been laid out yet starts from 0; a
        // view 300 pixels tall animated to 600 grows through the values in between.
        int start = width ? view.getWidth() : view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            if (width) {
                params.width = (int) animation.getAnimatedValue();
            } else {
                params.height = (int) animation.getAnimatedValue();
            }
            // Setting the params again requests a new layout; changing the field alone would not
            // resize the view.
            view.setLayoutParams(params);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
