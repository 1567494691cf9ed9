// Replacement for XPopup (not served): the settings a popup is built with.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
}
