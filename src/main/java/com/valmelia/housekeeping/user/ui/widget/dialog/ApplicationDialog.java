/*
 * Builds and shows a Dialog around a caller-supplied view. The Builder creates the dialog in its
 * constructor, collects the content view, size, cancelability and bottom placement, and applies
 * them all to the dialog and its window in show(). setContentView must be called before show(),
 * which reads that view's parent. The window background is made transparent so the content view's
 * own background sets the look, and the size is applied through the window's layout params.
 */
package com.valmelia.housekeeping.user.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valmelia.housekeeping.user.R;

/**
 * 通用弹框：内容视图、宽高、位置（居中或底部）、是否可取消
 */
public class ApplicationDialog extends Dialog {

    /**
     * Private, so dialogs are created only through Builder.
     */
    private ApplicationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Created once per Builder, so calling show() again reuses and re-shows the same dialog.
         */
        private final ApplicationDialog dialog;
        /**
         * Equal to themeResId when that style defines windowEnterAnimation, otherwise 0, meaning
         * the theme's own window animations are kept.
         */
        private final int animationStyle;
        private View contentView;
        /**
         * Passed straight to the window's layout params, so WRAP_CONTENT, MATCH_PARENT or a pixel
         * size all work.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean fromBottom;
        /**
         * One flag controls both back-key cancel and cancel on an outside touch.
         */
        private boolean cancelable = true;

        /**
         * 0 selects the default floating dialog theme.
         */
        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * @param themeResId 弹框主题，或只含 windowEnterAnimation/windowExitAnimation 的动画样式
         */
        public Builder(Context context, int themeResId) {
            // 以浮动弹框主题为底，再叠加传入的样式
            Context base = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            // The dialog's context always wraps the platform dialog theme; the theme given to
            // Dialog is that theme again, or the caller's style layered over it.
            dialog = new ApplicationDialog(base, themeResId == 0 ? android.R.style.Theme_Material_Light_Dialog_NoActionBar : themeResId);
            int style = 0;
            if (themeResId != 0) {
                // An animation-only style with windowEnterAnimation gives animationStyle =
                // themeResId; a full theme without that attribute gives 0.
                TypedArray ta = context.obtainStyledAttributes(themeResId, new int[]{android.R.attr.windowEnterAnimation});
                if (ta.hasValue(0)) style = themeResId;
                // A TypedArray must be recycled after use.
                ta.recycle();
            }
            animationStyle = style;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Values are pixels or the ViewGroup.LayoutParams size constants.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCancelAble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 从底部弹出 */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public ApplicationDialog show() {
            // Detaching the view from a previous parent lets the same view be shown again; a null
            // content view fails here, so setContentView must come first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // requestWindowFeature must run before setContentView, or the dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The bottom branch runs afterwards, so when fromBottom is true its animation
                // replaces animationStyle.
                if (animationStyle != 0) window.setWindowAnimations(animationStyle);
                if (fromBottom) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.dialog_from_bottom_anim);
                }
                // Written last so the chosen width and height override the theme's window size.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                window.setAttributes(params);
            }
            dialog.show();
            return dialog;
        }
    }
}
