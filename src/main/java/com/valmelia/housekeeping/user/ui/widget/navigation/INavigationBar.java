/*
 * Methods through which a bar supplies its layout and fills it in.
 */
package com.valmelia.housekeeping.user.ui.widget.navigation;

public interface INavigationBar {
    // 返回布局Id
    int bindLayoutId();
    // 绑定数据
    void applyView();
}
