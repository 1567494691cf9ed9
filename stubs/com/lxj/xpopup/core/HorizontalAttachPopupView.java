// Replacement for XPopup (not served): a popup shown beside its anchor view, left if there is room, else right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public abstract class HorizontalAttachPopupView extends BasePopupView {

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void showWindow(PopupWindow window) {
        View anchor = popupInfo.atView;
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] >= getMeasuredWidth() ? -getMeasuredWidth() : anchor.getWidth();
        // 与锚点垂直居中
        window.showAsDropDown(anchor, x, -(anchor.getHeight() + getMeasuredHeight()) / 2);
    }
}
