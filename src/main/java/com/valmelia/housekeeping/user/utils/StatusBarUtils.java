/*
 * Sets the status bar icon tone through ImmersionBar: dark icons when dark is true, light icons
 * otherwise, applied at once by init.
 */
package com.valmelia.housekeeping.user.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {

    /**
     * 状态栏图标深色（浅色背景）或浅色
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init();
    }
}
