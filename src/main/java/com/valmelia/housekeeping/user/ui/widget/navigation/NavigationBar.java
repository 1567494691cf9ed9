/*
 * Builds a navigation bar with a back icon, a title, optional menu text or icon, a bottom line and
 * a toolbar background. A Builder collects values into NavigationBarParams, and builder() passes
 * them to the constructor. The base class then inflates view_navigation_bar and calls applyView(),
 * which copies each value onto its view. Most values have defaults, so an untouched builder still
 * gives a back arrow that finishes the Activity, a black title color and a white toolbar.
 */
package com.valmelia.housekeeping.user.ui.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.valmelia.housekeeping.user.R;

public class NavigationBar<D extends NavigationBar.Builder.NavigationBarParams>
        extends AbsNavigationBar<NavigationBar.Builder.NavigationBarParams> {

    public NavigationBar(Builder.NavigationBarParams absParams) {
        super(absParams);
    }

    @Override
    public void applyView() {
        // 返回按钮
        if (getAbsParams().navigationIcon != 0) {
            setImageResource(R.id.back_icon,getAbsParams().navigationIcon);
        }

        if (getAbsParams().backClickListener != null) {
            setOnClickListener(R.id.back_icon,getAbsParams().backClickListener);
        }

        // 标题
        setText(R.id.title_text,getAbsParams().title);
        // A color of 0 is skipped, so setTitleTextColor(0), which is fully transparent, leaves the
        // layout's color in place instead.
        if (getAbsParams().titleColor != 0) {
            setTextColor(R.id.title_text,getAbsParams().titleColor);
        }

        // 菜单
        if (getAbsParams().menuText != null) {
            setText(R.id.menu_text,getAbsParams().menuText);
            if (getAbsParams().menuColor != 0) {
                setTextColor(R.id.menu_text,getAbsParams().menuColor);
            }
        } else if (getAbsParams().menuIcon != 0) {
            setImageResource(R.id.menu_icon,getAbsParams().menuIcon);
        }

        if (getAbsParams().menuClickListener != null) {
            // When a listener is set, the icon always receives it, and the text view receives it
            // only when menuText is non-empty.
            if (!TextUtils.isEmpty(getAbsParams().menuText)) {
                setOnClickListener(R.id.menu_text,getAbsParams().menuClickListener);
            }
            setOnClickListener(R.id.menu_icon,getAbsParams().menuClickListener);
        }

        // Takes a View visibility constant. The default GONE hides the line unless
        // showBottomShadow(View.VISIBLE) is called.
        findViewById(R.id.line).setVisibility(getAbsParams().bottomLineVisible);

        // A zero id keeps the layout's own background.
        if (getAbsParams().toolbarBackResources != 0){
            findViewById(R.id.toolbar_content).setBackgroundResource(getAbsParams().toolbarBackResources);
        }
    }

    @Override
    public int bindLayoutId() {
        return R.layout.view_navigation_bar;
    }

    public static class Builder extends AbsNavigationBar.Builder {
        /**
         * Hides the base Builder's params field, and builder() passes this one to the bar.
         */
        public NavigationBarParams params;

        /**
         * With no parent, the context must be an Activity, because the base class then finds the
         * parent through the window.
         */
        public Builder(Context context) {
            super(context,null);
            params = new NavigationBarParams(context,null);
        }

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new NavigationBarParams(context,parent);
        }

        @Override
        public NavigationBar builder() {
            return new NavigationBar<>(params);
        }

        public Builder setNavigationIcon(int navigationIcon) {
            params.navigationIcon = navigationIcon;
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener clickListener) {
            params.backClickListener = (clickListener);
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            // Resolves the string resource at call time through the context's resources.
            return setTitle(params.context.getResources().getString(title));
        }
        public Builder setTitle(String title) {
            params.title = (title);
            return this;
        }

        public Builder setTitleTextColor(@ColorInt int textColor) {
            params.titleColor = (textColor);
            return this;
        }

        public Builder setMenuIcon(int menuIcon) {
            params.menuIcon = (menuIcon);
            return this;
        }

        public Builder setMenuText(@StringRes int menuText) {
            return setMenuText(params.context.getResources().getString(menuText));
        }

        public Builder setMenuText(String menuText) {
            params.menuText = (menuText);
            return this;
        }

        public Builder setMenuTextColor(@ColorInt int menuTextColor) {
            params.menuColor = (menuTextColor);
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener clickListener) {
            params.menuClickListener = (clickListener);
            return this;
        }

        /**
         * Takes a resource id, applied with setBackgroundResource. The default is R.color.white.
         */
        public Builder setToolbarBack(@ColorRes int resId){
            params.toolbarBackResources = resId;
            return this;
        }

        /**
         * Expects View.VISIBLE, View.INVISIBLE or View.GONE, passed straight to setVisibility.
         */
        public Builder showBottomShadow(int visible){
            params.bottomLineVisible = visible;
            return this;
        }

        public static class NavigationBarParams extends AbsNavigationBar.Builder.AbsNavigationBarParams {

            public NavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
            }

            public int navigationIcon = R.mipmap.ic_arrow_back_black;
            /**
             * Reads context only when clicked, casting it to Activity and finishing it. The field
             * initializers run after super(context, parent), so context is already set.
             */
            public View.OnClickListener backClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).finish();
                }
            };
            public String title;
            public int titleColor = Color.BLACK;

            public String menuText;
            public int menuIcon;
            public int menuColor = Color.BLACK;

            public View.OnClickListener menuClickListener;

            /**
             * Private, yet applyView reads it directly because both are nested in the same
             * top-level class. It is set only through showBottomShadow.
             */
            private int bottomLineVisible = View.GONE;

            public int toolbarBackResources = R.color.white;

        }
    }
}
