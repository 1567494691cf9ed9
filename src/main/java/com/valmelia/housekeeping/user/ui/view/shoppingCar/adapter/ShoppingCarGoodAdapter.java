/*
 * Binds one store's cart items: image, name, count, optional specification, unit price, unit,
 * checked state, and the visibility of the bottom area. The order mode passed to the constructor
 * is fixed for the adapter's life and, together with each item's set-meal flag, decides which
 * bottom views show.
 */
package com.valmelia.housekeeping.user.ui.view.shoppingCar.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ShoppingCarGood;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class ShoppingCarGoodAdapter extends BaseQuickAdapter<ShoppingCarGood, BaseViewHolder> {

    private int orderMode;

    public ShoppingCarGoodAdapter(int orderMode) {
        super(R.layout.shopping_car_good_item_view);
        this.orderMode = orderMode;
        // Clicks on these views reach the item child click listener that ShoppingCarAdapter
        // installs, which switches on the clicked view id.
        addChildClickViewIds(R.id.checkbox, R.id.serviceImage, R.id.less, R.id.add, R.id.placeOrder);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCarGood shoppingCarGood) {
        //服务图片
        Glide.with(getContext())
                .load(shoppingCarGood.getImg())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));
        //服务名称
        holder.setText(R.id.serviceName, shoppingCarGood.getCartInfo());
        //数量
        holder.setText(R.id.number, String.valueOf(shoppingCarGood.getCount()));
        //规格
        if (shoppingCarGood.getNormId() != 0) {
            holder.setGone(R.id.attrSku, false);
            holder.setText(R.id.attrSku, "规格：" + shoppingCarGood.getChargeName());
        } else {
            holder.setGone(R.id.attrSku, true);
        }
        //价格
        holder.setText(R.id.price, StringUtils.moneyFormat(shoppingCarGood.getSalePrice()));
        //单位
        holder.setText(R.id.unit, shoppingCarGood.getUnitName());
        if (shoppingCarGood.isChecked()) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox_normal);
        }
        //当前商品为组合商品并且orderMode不为1时不显示底边布局
        if (orderMode != 1 && shoppingCarGood.getIsSetmeal() == 1) {
            holder.setGone(R.id.bottomView, true);
        } else {
            // Trace: order mode 1 shows the place-order view and hides the quantity controls only
            // for set-meal items; another mode with a regular item hides place-order and shows the
            // quantity controls.
            holder.setGone(R.id.bottomView,false);
            holder.setGone(R.id.placeOrderView,orderMode != 1);
            holder.setGone(R.id.operateView,shoppingCarGood.getIsSetmeal() == 1);
        }
    }
}
