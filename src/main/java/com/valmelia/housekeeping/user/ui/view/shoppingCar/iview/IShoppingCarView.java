/*
 * Callbacks the cart screen exposes for the results of loading the cart, changing an item count,
 * and deleting items.
 */
package com.valmelia.housekeeping.user.ui.view.shoppingCar.iview;

import com.valmelia.housekeeping.user.bean.ShoppingCar;

import java.util.List;

public interface IShoppingCarView {
    void onGetShoppingCarSuccess(List<ShoppingCar> data);
    void onChangeShoppingCarNumberSuccess(int type,int shoppingCarAdapterPosition, int serverAdapterPosition);
    void onDeleteShoppingCarSuccess();
}
