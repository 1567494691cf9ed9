/*
 * Inflates a layout chosen by a subclass, inserts it as the first child of a parent view group,
 * then lets the subclass fill it in. The constructor takes a params object from a Builder.
 * createView resolves the parent, inflates bindLayoutId(), adds the view at index 0 and calls
 * applyView(). The setter helpers then look up child views inside the inflated view.
 */
package com.valmelia.housekeeping.user.ui.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;

public abstract class AbsNavigationBar<P extends
        AbsNavigationBar.Builder.AbsNavigationBarParams>
        implements INavigationBar {
    private P absParams;
    protected View navigationView;

    /**
     * applyView() runs inside this super constructor, before any subclass constructor body or
     * subclass field initializer, so overrides should only read the params.
     */
    public AbsNavigationBar(P absParams) {
        this.absParams = absParams;
        createView();
    }

    public P getAbsParams() {
        return absParams;
    }

    private void createView() {
        // With no parent given, the context must be an Activity, and the first child of its decor
        // view becomes the parent.
        if (absParams.parent == null) {
            ViewGroup activityView = (ViewGroup) ((Activity) absParams.context)
                    .getWindow()
                    .getDecorView();
            absParams.parent = (ViewGroup) activityView.getChildAt(0);
        }
        // If no parent is found, nothing is inflated, navigationView stays null and the helpers
        // below cannot be used.
        if (absParams.parent == null) return;
        // 解析当前View的布局
        navigationView = LayoutInflater
                .from(absParams.context)
                .inflate(bindLayoutId(),
                        absParams.parent,
                        false);
        absParams.content = (ViewGroup) navigationView;
        absParams.content.setId(R.id.navigation_bar_content);
        // 容错 防止出现两个@+id/navigation_bar_content
        if (absParams.parent.findViewById(R.id.navigation_bar_content) !=
                null) {
            absParams.parent.removeViewAt(0);
        }
        absParams.parent.addView(navigationView, 0);
        applyView();
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = findViewById(viewId);
        // A zero resource id leaves the image from the layout unchanged.
        if (resId != 0) {
            view.setImageDrawable(ContextCompat.getDrawable(absParams.context.getApplicationContext(), resId));
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        findViewById(viewId).setOnClickListener(clickListener);
    }

    public void setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = findViewById(viewId);
        textView.setTextColor(color);
    }

    /**
     * Searches only inside the inflated bar, so ids elsewhere in the parent are not found.
     */
    public <T extends View> T findViewById(int viewId) {
        return navigationView.findViewById(viewId);
    }

    public static abstract class Builder {
        AbsNavigationBarParams params;

        public Builder(Context context, ViewGroup parent) {
            params = new AbsNavigationBarParams(context, parent);
        }

        public abstract AbsNavigationBar builder();

        public static class AbsNavigationBarParams {
            public Context context;
            public ViewGroup parent;
            public ViewGroup content;

            public AbsNavigationBarParams(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
