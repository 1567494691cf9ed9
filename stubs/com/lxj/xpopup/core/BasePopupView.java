// Replacement for XPopup (not served): a popup's content view, shown in a PopupWindow.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public final PopupInfo popupInfo = new PopupInfo();
    private PopupWindow window;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    // 内容布局加载之后调用一次
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (window == null) {
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            // This class never reads popupInfo.hasShadowBg, so no dimmed backdrop appears behind
            // the popup, unlike XPopup, which shades the screen behind a popup unless hasShadowBg
            // is turned off.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOnDismissListener(() -> {
                if (popupInfo.isDestroyOnDismiss) {
                    removeAllViews();
                    created = false;
                    window = null;
                }
            });
        }
        if (!window.isShowing()) showWindow(window);
        return this;
    }

    // 默认铺满整个界面
    protected void showWindow(PopupWindow window) {
        View parent = popupInfo.atView != null ? popupInfo.atView
                : ((Activity) getContext()).getWindow().getDecorView();
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
