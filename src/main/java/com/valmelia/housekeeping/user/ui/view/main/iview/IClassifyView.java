/*
 * Callbacks a classify screen implements to receive categories, hot categories and its
 * shopping-cart item count.
 */
package com.valmelia.housekeeping.user.ui.view.main.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface IClassifyView {
    void onGetClassifySuccess(List<HomeMenu> classifyList);

    void onGetHotClassifySuccess(List<HomeMenu> hotClassifyList);

    void onGetShoppingCarSizeSuccess(int size);
}
