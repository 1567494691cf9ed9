/*
 * Binds one group-buy order per row for display only. It shows order number, time, status,
 * product, SKU, unit price, quantity and amount paid. Every order-action button in the layout is
 * hidden on each bind.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * 团购订单列表
 */
public class OrderGroupBuyAdapter extends BaseQuickAdapter<GroupBuyOrder, BaseViewHolder> implements LoadMoreModule {

    public OrderGroupBuyAdapter() {
        super(R.layout.order_group_buy_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyOrder item) {
        holder.setText(R.id.productOrder, "订单号：" + item.getOrderNo());
        holder.setText(R.id.orderTime, item.getCreateDate());
        // Status 0 shows "拼团中" and 1 shows "拼团成功". Every other value, including unexpected ones,
        // shows "拼团失败".
        holder.setText(R.id.status, item.getStatus() == 0 ? "拼团中" : item.getStatus() == 1 ? "拼团成功" : "拼团失败");
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.productName, item.getProductName());
        holder.setText(R.id.skuName, item.getSkuName());
        holder.setText(R.id.price, "￥" + StringUtils.moneyFormat(item.getPrice()));
        // The quantity is shown as "×" followed by the number, e.g. "×2".
        holder.setText(R.id.number, "×" + item.getNumber());
        // The paid amount comes from getMoney, separate from the unit price on the price line.
        holder.setText(R.id.totalPrice, "实付：￥" + StringUtils.moneyFormat(item.getMoney()));
        holder.setText(R.id.remark, item.getRemark());
        // The remark row is hidden when the remark is null or empty, so rows without remarks lose
        // the blank line.
        holder.setGone(R.id.remark, TextUtils.isEmpty(item.getRemark()));
        // 列表不提供订单操作
        holder.setGone(R.id.operateLine, true);
        // These are hidden on every bind, so a recycled row can never show leftover action
        // buttons.
        holder.setGone(R.id.operateView, true);
        holder.setGone(R.id.delete, true);
        holder.setGone(R.id.invite, true);
        holder.setGone(R.id.refund, true);
        holder.setGone(R.id.useMeal, true);
        holder.setGone(R.id.useService, true);
    }
}
