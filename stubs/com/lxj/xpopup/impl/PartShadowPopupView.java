// Replacement for XPopup (not served): a popup dropped under its anchor view, the rest of the screen below it shaded.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void showWindow(PopupWindow window) {
        View anchor = popupInfo.atView;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight());
        if (popupInfo.hasShadowBg) setBackgroundColor(0x80000000);
        // 点阴影关闭，点内容不关闭
        setOnClickListener(v -> dismiss());
        if (getChildCount() > 0) getChildAt(0).setClickable(true);
        window.showAsDropDown(anchor);
    }
}
