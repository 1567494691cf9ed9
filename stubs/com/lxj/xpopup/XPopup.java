// Replacement for XPopup (not served): popups anchored to a view, written from this app's calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private boolean isDestroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            this.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * Only the anchor, shadow and destroy-on-dismiss settings reach the popup, and a null
         * anchor keeps the popup's own; XPopup's builder hands over its whole settings object.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (atView != null) popupView.popupInfo.atView = atView;
            popupView.popupInfo.hasShadowBg = hasShadowBg;
            popupView.popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return popupView;
        }

        // 全屏大图浏览，左右翻页；占位图、无限循环和保存按钮不提供
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, srcView, currentPosition,
                    urls, bgColor, srcViewUpdateListener, imageLoader, longPressListener));
        }
    }
}
