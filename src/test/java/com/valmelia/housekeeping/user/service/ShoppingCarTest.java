/*
 * Drives the cart screen after three cart lines from two merchants are added through the backend.
 * It checks per-shop ordering, a quantity change, the checked total, deleting a shop's checked
 * lines and clearing the cart. The cart is a list of shops, and each shop holds a nested list of
 * goods. shop scrolls a shop into view, item reaches a goods row inside it, and own finds a view
 * of the shop itself without descending into its goods list, where the same ids repeat. Each
 * change is also checked against the backend's cart list.
 */
package com.valmelia.housekeeping.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShoppingCarTest extends ServiceTestSupport {

    /**
     * Scrolls first when the shop's holder is not bound, since a later shop may lie below the test
     * window.
     */
    static View shop(ShoppingCarActivity car, int shop) {
        RecyclerView shops = car.findViewById(R.id.shoppingCarRv);
        if (shops.findViewHolderForAdapterPosition(shop) == null) {
            shops.scrollToPosition(shop);
            waitFor(() -> shops.findViewHolderForAdapterPosition(shop) != null);
        }
        return shops.findViewHolderForAdapterPosition(shop).itemView;
    }

    /** The shop's own view of that id, not one of its goods' rows (they hold views of the same ids). */
    static View own(View v, int id) {
        // Searches depth first and skips any RecyclerView, so the first match outside the goods
        // list wins. It returns null when the shop has no view with that id.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    static View item(ShoppingCarActivity car, int shop, int item, int id) {
        RecyclerView goods = shop(car, shop).findViewById(R.id.shoppingCarGoodRv);
        // Nothing is scrolled here, so the goods row must already be bound. Otherwise
        // findViewHolderForAdapterPosition returns null and this line throws.
        return goods.findViewHolderForAdapterPosition(item).itemView.findViewById(id);
    }

    /** Two merchants' services; check, +1, order per shop, delete the checked ones, clear. */
    @Test
    public void cartQuantitiesOrderDeleteAndClear() throws Exception {
        loginAs("13900139001");
        // Services 1 and 2 end up as the first shop's two rows, and service 4, added with a
        // quantity of 2, ends up in the second shop.
        callBackend("userCar/addUserCart?tableId=1&normId=11&num=1", null);
        callBackend("userCar/addUserCart?tableId=2&normId=21&num=1", null);
        callBackend("userCar/addUserCart?tableId=4&normId=41&num=2", null);
        Activity classify = host();
        classify.startActivity(new Intent(classify, ShoppingCarActivity.class));
        ShoppingCarActivity car = next(classify, ShoppingCarActivity.class);
        RecyclerView shops = car.findViewById(R.id.shoppingCarRv);
        waitFor(() -> texts(shops).contains("洁家到家家政"));
        assertTrue(texts(shops).contains("日常保洁 2小时") && texts(shops).contains("规格：2小时"));

        click(own(shop(car, 0), R.id.placeOrder));             // nothing checked
        assertEquals("请选择要购买的服务", ShadowToast.getTextOfLatestToast());

        click(item(car, 0, 0, R.id.checkbox));
        click(item(car, 0, 0, R.id.add));
        // texts appends '|', so it is stripped before comparing. The wait covers the round trip
        // that updates the quantity.
        waitFor(() -> "2".equals(texts(item(car, 0, 0, R.id.number)).replace("|", "")));
        assertTrue(callBackend("userCar/getUserCartList", null).contains("\"count\":2"));
        click(item(car, 0, 1, R.id.checkbox));
        // The total covers both checked rows, with the first row at its raised quantity, and is
        // read with texts' trailing '|'.
        assertEquals("527|", texts(shop(car, 0).findViewById(R.id.totalPrice)));
        screenshot(car, "shopping-car");
        click(own(shop(car, 0), R.id.placeOrder));
        Intent order = shadowOf(car).getNextStartedActivity();
        assertEquals(ServicePlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        ServicePlaceOrder placeOrder = (ServicePlaceOrder) order.getSerializableExtra("extra_service_place_order");
        assertEquals(2, placeOrder.getSkuList().size());
        // Index 1 is the second checked row, service 2, so the SKU list follows the rows' order
        // here.
        assertEquals(2L, placeOrder.getSkuList().get(1).getServiceId());
        assertTrue(order.getBooleanExtra("extra_is_cart", false));

        click(own(shop(car, 1), R.id.checkbox));               // the whole 清风家电清洗
        // Checking the shop's own box selects all its rows. The delete then asks for confirmation
        // in a dialog, whose confirm view is pressed.
        click(own(shop(car, 1), R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> !texts(shops).contains("清风家电清洗"));
        // The backend no longer lists the second shop's service either.
        assertFalse(callBackend("userCar/getUserCartList", null).contains("挂式空调清洗"));

        click(car.findViewById(R.id.menu_text));                       // 清空
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> texts(shops).contains("购物车当前尚无服务，快去添加吧"));
        // Clearing empties both the screen, which then shows its empty-cart text, and the backend
        // list, whose data becomes [].
        assertTrue(callBackend("userCar/getUserCartList", null).contains("\"data\":[]"));
    }
}
