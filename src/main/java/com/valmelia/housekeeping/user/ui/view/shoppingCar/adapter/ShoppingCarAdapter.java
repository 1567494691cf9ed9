/*
 * Binds a list of cart entries, one per store, to rows that each hold a nested RecyclerView of
 * that store's items. Each row reuses a pre-built ShoppingCarGoodAdapter taken from a list kept at
 * the same index as the row data. Clicks inside that nested list are forwarded to one
 * OnChildOperateClickListener as a pair of store position and item position. Clicks on the row's
 * own checkbox, delete, place-order and store-name views go through the base adapter's child click
 * mechanism instead.
 */
package com.valmelia.housekeeping.user.ui.view.shoppingCar.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ShoppingCar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCar, BaseViewHolder> {

    /**
     * Item adapters indexed like the row data: entry i serves store row i, so both lists must keep
     * the same length and order when rows are added or removed.
     */
    private List<ShoppingCarGoodAdapter> goodAdapterList;

    public ShoppingCarAdapter(List<ShoppingCar> data, List<ShoppingCarGoodAdapter> goodAdapterList) {
        super(R.layout.shopping_car_item_view, data);
        this.goodAdapterList = goodAdapterList;
        // Registers these row views so their clicks reach the base adapter's item child click
        // listener; item-level clicks are routed separately in convert.
        addChildClickViewIds(R.id.checkbox, R.id.delete, R.id.placeOrder, R.id.storeName);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCar shoppingCar) {
        // The row checkbox icon follows the store-level select-all flag stored in the data;
        // nothing here counts checked items.
        if (shoppingCar.isCheckAll()) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox_normal);
        }
        holder.setText(R.id.totalPrice, StringUtils.moneyFormat(shoppingCar.getTotalPrice()));
        holder.setText(R.id.storeName, shoppingCar.getShopName());
        // When the order mode is 1 the total line and total view are hidden; any other value shows
        // them.
        holder.setGone(R.id.totalLine,shoppingCar.getOrderMode() == 1);
        holder.setGone(R.id.totalView,shoppingCar.getOrderMode() == 1);
        RecyclerView shoppingCarGoodRv = holder.getView(R.id.shoppingCarGoodRv);
        shoppingCarGoodRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Looks up the item adapter by the holder's current binding position, which relies on
        // goodAdapterList matching data index for index.
        ShoppingCarGoodAdapter goodAdapter = goodAdapterList.get(holder.getBindingAdapterPosition());
        // Setting the listener on each bind replaces the previous one on the same item adapter.
        // Both positions are read when the click happens, so the store index is the row's position
        // at click time.
        goodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks from item views not listed here are ignored, and with no listener set every
            // click is dropped.
            switch (view.getId()) {
                case R.id.checkbox:
                    if (onChildOperateClickListener != null) {
                        onChildOperateClickListener.onChildCheckChange(holder.getBindingAdapterPosition(), position);
                    }
                    break;
                case R.id.add:
                    if (onChildOperateClickListener != null) {
                        onChildOperateClickListener.onChildAdd(holder.getBindingAdapterPosition(), position);
                    }
                    break;
                case R.id.less:
                    if (onChildOperateClickListener != null) {
                        onChildOperateClickListener.onChildLess(holder.getBindingAdapterPosition(), position);
                    }
                    break;
                case R.id.serviceImage:
                    if (onChildOperateClickListener != null) {
                        onChildOperateClickListener.onChildImageClick(holder.getBindingAdapterPosition(), position);
                    }
                    break;
                case R.id.placeOrder:
                    if (onChildOperateClickListener != null) {
                        onChildOperateClickListener.onChildPlaceOrder(holder.getBindingAdapterPosition(), position);
                    }
                    break;
            }
        });
        shoppingCarGoodRv.setAdapter(goodAdapter);
        // 视图复用时避免重复添加分割线
        if (shoppingCarGoodRv.getItemDecorationCount() == 0) {
            shoppingCarGoodRv.addItemDecoration(new RecyclerViewDecoration.Builder(getContext())
                    .mode(0)
                    .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                    .thickness(2)
                    .create());
        }
    }

    /**
     * Receives item-level events as a store row position plus an item position within that store,
     * for the caller to resolve against its own data.
     */
    public interface OnChildOperateClickListener {
        void onChildCheckChange(int shoppingCarAdapterPosition, int goodAdapterPosition);

        void onChildAdd(int shoppingCarAdapterPosition, int goodAdapterPosition);

        void onChildLess(int shoppingCarAdapterPosition, int goodAdapterPosition);

        void onChildImageClick(int shoppingCarAdapterPosition,int goodAdapterPosition);

        void onChildPlaceOrder(int shoppingCarAdapterPosition,int goodAdapterPosition);
    }

    /**
     * Null until set; convert checks it on every click.
     */
    private OnChildOperateClickListener onChildOperateClickListener;

    public void setOnChildOperateClickListener(OnChildOperateClickListener onChildOperateClickListener) {
        this.onChildOperateClickListener = onChildOperateClickListener;
    }
}
