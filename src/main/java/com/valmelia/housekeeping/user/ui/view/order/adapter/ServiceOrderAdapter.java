/*
 * Binds each service order to a list row: a shop header, a nested list of the order's service
 * items, service time, total price, service code, package count, and a status section whose
 * buttons and texts depend on the order status. The row's action views are registered as
 * child-click targets in the constructor, so their taps go to whatever item-child listener the
 * caller sets on this adapter. Taps inside the nested item list are forwarded through the single
 * OnServiceOrderGoodItemClickListener field instead, and are dropped while that field is null.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceOrder;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.text.ParseException;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrder, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives taps from every row's nested item list; it is null until
     * setOnServiceOrderGoodItemClickListener is called, and the nested listeners read it at tap
     * time, so setting it later still works for rows already bound.
     */
    private OnServiceOrderGoodItemClickListener onServiceOrderGoodItemClickListener;

    public ServiceOrderAdapter() {
        super(R.layout.order_service_list_view);
        // Views listed here report taps through the base adapter's item-child click listener, not
        // through the nested-list interface below; a view left out of this list gives no callback
        // at all.
        addChildClickViewIds(R.id.serviceCodeAbout, R.id.storeName,
                R.id.add_price, R.id.cancel_order, R.id.pay_order,
                R.id.confirm_complete, R.id.buy_again);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrder item) {
        // Shop id 0 marks an order without a named shop: the icon and arrow are hidden and a fixed
        // string resource in the primary color replaces the shop name. Both branches set all four
        // properties because row views are reused across different orders.
        if (item.getShopId() == 0) {
            holder.setGone(R.id.store_icon, true);
            holder.setGone(R.id.toRight, true);
            holder.setTextColor(R.id.storeName, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.setText(R.id.storeName, R.string.self_merchant);
        } else {
            holder.setGone(R.id.store_icon, false);
            holder.setGone(R.id.toRight, false);
            holder.setTextColor(R.id.storeName, ContextCompat.getColor(getContext(), R.color.color_111111));
            holder.setText(R.id.storeName, item.getShopName());
        }
        RecyclerView serviceOrderGoodRv = holder.getView(R.id.serviceOrderGoodRv);
        // A fresh nested adapter is built on every bind, carrying this order's status so it can
        // decide per item whether the comment button shows.
        ServiceOrderGoodAdapter goodAdapter = new ServiceOrderGoodAdapter(item.getUserOrderStatus());
        goodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onServiceOrderGoodItemClickListener != null) {
                    // The row position is read when the tap happens rather than captured at bind
                    // time, so it stays correct if rows move after binding.
                    onServiceOrderGoodItemClickListener.onGoodClick(holder.getBindingAdapterPosition());
                }
            }
        });
        goodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (view.getId() == R.id.comment) {
                    if (onServiceOrderGoodItemClickListener != null) {
                        // Passes both the order's row position and the item's index within that
                        // order, e.g. (2, 0) for the first item of the third order.
                        onServiceOrderGoodItemClickListener.onCommentClick(holder.getBindingAdapterPosition(), childPosition);
                    }
                }
            }
        });
        goodAdapter.addData(item.getUserOrderItems());
        serviceOrderGoodRv.setAdapter(goodAdapter);

        try {
            // startDate is parsed with dateSdf, reformatted with mmddhhmmSdf and followed by the
            // getDateDetail text in parentheses; if parsing fails, the raw string is shown after
            // the same prefix instead.
            holder.setText(R.id.service_time, "服务时间：" + DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(item.getStartDate())) +
                    " (" + DateUtils.getDateDetail(DateUtils.dateSdf.parse(item.getStartDate())) + ")");
        } catch (ParseException e) {
            holder.setText(R.id.service_time, "服务时间：" + item.getStartDate());
        }
        // The total goes through StringUtils.moneyFormat behind a yuan sign.
        holder.setText(R.id.priceTotal, "￥" + StringUtils.moneyFormat(item.getMoney()));
        holder.setText(R.id.service_code, item.getServerCode());

        // A nonzero meal id marks a package order, shown as used over total; e.g. mealNum 2 and
        // mealTotal 5 give 2/5.
        if (item.getMealId() != 0) {
            holder.setGone(R.id.meal_times, false);
            holder.setText(R.id.meal_times, "套餐次数：" + item.getMealNum() + "/" + item.getMealTotal());
        } else {
            holder.setGone(R.id.meal_times, true);
        }
        // Every case sets the visibility of all seven status views, since a reused row may still
        // show buttons left over from the order it held before.
        switch (item.getUserOrderStatus()) {
            case 0:
                //待支付
                holder.setText(R.id.orderStatus, "待支付");
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.pay_order, false);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.status_desc, true);
                holder.setGone(R.id.add_price, true);
                holder.setGone(R.id.cancelReason, true);
                break;
            case 1:
                //待接单
                holder.setText(R.id.orderStatus, "待接单");
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.add_price, true);
                holder.setGone(R.id.status_desc, false);
                holder.setText(R.id.status_desc, "等待商家接单");
                holder.setGone(R.id.cancelReason, true);
                break;
            case 2:
                //待服务
                holder.setText(R.id.orderStatus, "待服务");
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.status_desc, false);

                // A pending price supplement exists when addPriceOrder is present and its
                // payStatus is anything but 1; then the description shows its amount and the
                // add-price button appears. Statuses 3 and 4 repeat this same check with their own
                // fallback text.
                if (item.getAddPriceOrder() != null && item.getAddPriceOrder().getPayStatus() != 1) {
                    holder.setText(R.id.status_desc, "商家发起补差价，差价金额：￥" + item.getAddPriceOrder().getMoney());
                    holder.setGone(R.id.add_price, false);
                } else {
                    holder.setText(R.id.status_desc, "等待商家服务");
                    holder.setGone(R.id.add_price, true);
                }
                holder.setGone(R.id.cancelReason, true);
                break;
            case 3:
                //服务中
                holder.setText(R.id.orderStatus, "服务中");
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.status_desc, false);

                if (item.getAddPriceOrder() != null && item.getAddPriceOrder().getPayStatus() != 1) {
                    holder.setText(R.id.status_desc, "商家发起补差价，差价金额：￥" + item.getAddPriceOrder().getMoney());
                    holder.setGone(R.id.add_price, false);
                } else {
                    holder.setText(R.id.status_desc, "服务进行中，等待商家完成");
                    holder.setGone(R.id.add_price, true);
                }
                holder.setGone(R.id.cancelReason, true);
                break;
            case 4:
                //待完成
                holder.setText(R.id.orderStatus, "待完成");
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, false);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.status_desc, false);

                if (item.getAddPriceOrder() != null && item.getAddPriceOrder().getPayStatus() != 1) {
                    holder.setText(R.id.status_desc, "商家发起补差价，差价金额：￥" + item.getAddPriceOrder().getMoney());
                    holder.setGone(R.id.add_price, false);
                } else {
                    holder.setText(R.id.status_desc, "技师已完成，等待用户确认");
                    holder.setGone(R.id.add_price, true);
                }
                holder.setGone(R.id.cancelReason, true);
                break;
            case 5:
                //待评价
                holder.setText(R.id.orderStatus, "待评价");
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.add_price, true);
                holder.setGone(R.id.status_desc, true);
                holder.setGone(R.id.cancelReason, true);
                break;
            case 6:
                //已完成
                holder.setText(R.id.orderStatus, "已完成");
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                // Buy-again is offered for a finished order only when it is not a package order.
                if (item.getMealId() == 0) {
                    holder.setGone(R.id.buy_again, false);
                } else {
                    holder.setGone(R.id.buy_again, true);
                }
                holder.setGone(R.id.status_desc, true);
                holder.setGone(R.id.add_price, true);
                holder.setGone(R.id.cancelReason, true);
                break;
            case -1:
                //已退单
                holder.setText(R.id.orderStatus, "已退单");
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.pay_order, true);
                holder.setGone(R.id.confirm_complete, true);
                holder.setGone(R.id.buy_again, true);
                holder.setGone(R.id.status_desc, true);
                holder.setGone(R.id.add_price, true);
                holder.setGone(R.id.cancelReason, false);
                String cancelText = "";
                // Cancel types 0, -1 and -3 each have their own label; any other value, such as
                // -2, falls to the default label.
                switch (item.getCancelType()) {
                    case 0:
                        cancelText = "商家取消";
                        break;
                    case -1:
                        cancelText = "平台取消";
                        break;
                    case -3:
                        cancelText = "用户取消";
                        break;
                    default:
                        cancelText = "系统取消";
                        break;
                }
                // An empty or null refuse reason is replaced by a fixed placeholder, so the line
                // always reads label, full-width colon, then a reason.
                holder.setText(R.id.cancelReason, cancelText + "：" + (TextUtils.isEmpty(item.getRefuseReason()) ? "无" : item.getRefuseReason()));
                break;
        }
    }

    /**
     * Callback for taps inside a row's nested item list; position is the order's row,
     * childPosition the item's index within that order.
     */
    public interface OnServiceOrderGoodItemClickListener {
        void onGoodClick(int position);
        void onCommentClick(int position, int childPosition);
    }

    public void setOnServiceOrderGoodItemClickListener(OnServiceOrderGoodItemClickListener onServiceOrderGoodItemClickListener) {
        this.onServiceOrderGoodItemClickListener = onServiceOrderGoodItemClickListener;
    }
}
