/*
 * Callbacks for a meal order list: the loaded orders and a cancellation that succeeded.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.MealOrder;

import java.util.List;

public interface IOrderMealView {

    void onGetMealOrderSuccess(List<MealOrder> list);

    void onCancelMealOrderSuccess();

}
