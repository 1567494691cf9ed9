/*
 * Fills one list row per IntegralOrder with the product image, name, price and quantity, optional
 * postage and point rows, a total, a delivery line, and a status label with a matching set of
 * action buttons. The constructor registers four action buttons as child-click views. Taps on them
 * go to the item-child click listener that the owning screen sets on the adapter; convert does not
 * handle them. Every visibility toggle in convert is set in both branches because rows are
 * recycled, and a row would otherwise keep the previous order's state.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class IntegralOrderAdapter extends BaseQuickAdapter<IntegralOrder, BaseViewHolder> implements LoadMoreModule {

    public IntegralOrderAdapter() {
        super(R.layout.order_integral_item_view);
        // These ids must exist in order_integral_item_view. A tap on any of them goes to the
        // adapter's item-child click listener along with the row position.
        addChildClickViewIds(R.id.lookLogistics, R.id.confirmComplete, R.id.comment, R.id.payOrder);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralOrder item) {
        Glide.with(getContext()).load(item.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.goodImage));


        holder.setText(R.id.goodName, item.getName());
        holder.setText(R.id.price, StringUtils.moneyFormat(item.getPrice()));
        // An empty or null unit type name falls back to the fixed unit label.
        holder.setText(R.id.unit, TextUtils.isEmpty(item.getUnitTypeName()) ? "件" : item.getUnitTypeName());
        holder.setText(R.id.number, "×" + item.getProductNum());

        // The postage row and its divider are shown or hidden together, and are hidden when
        // postage is zero. The postage value is printed as is, without moneyFormat.
        if (item.getPostage() != 0) {
            holder.setGone(R.id.postPriceView, false);
            holder.setGone(R.id.postPriceLine, false);
            holder.setText(R.id.postPrice, "￥" + item.getPostage());
        } else {
            holder.setGone(R.id.postPriceView, true);
            holder.setGone(R.id.postPriceLine, true);
        }

        // The point row shows the point value with a leading minus sign. It is hidden along with
        // its divider when the value is zero.
        if (item.getPoint() != 0) {
            holder.setGone(R.id.pointView, false);
            holder.setGone(R.id.pointLine, false);
            holder.setText(R.id.point, "-￥" + item.getPoint());
        } else {
            holder.setGone(R.id.pointView, true);
            holder.setGone(R.id.pointLine, true);
        }
        // The total adds postage to the total price, so totalPrice 100 and postage 10 are
        // formatted as 110. The point value plays no part in this sum.
        holder.setText(R.id.total, "￥" + StringUtils.moneyFormat(item.getTotalPrice() + item.getPostage()));

        // The text is set to an empty string when there is no delivery number, so a recycled row
        // does not keep another order's tracking text.
        if (!TextUtils.isEmpty(item.getDeliveryNo())) {
            holder.setText(R.id.logistics, item.getDeliveryType() + " " + item.getDeliveryNo());
        } else {
            holder.setText(R.id.logistics, "");
        }

        // The status picks the label and the buttons. For -1 the label comes from refundStatus,
        // and -1 and 0 both hide the whole operation area. Status 1 shows logistics and confirm, 2
        // shows logistics and comment, 3 shows only logistics, and 99 shows only pay. Any other
        // status leaves the row's label and buttons as they were.
        switch (item.getStatus()) {
            case -1:
                switch (item.getRefundStatus()) {
                    case 0:
                        holder.setText(R.id.orderStatus, "未退款");
                        break;
                    case 1:
                        holder.setText(R.id.orderStatus, "申请中");
                        break;
                    case 2:
                        holder.setText(R.id.orderStatus, "已退款");
                        break;
                }
                holder.setGone(R.id.operateLine, true);
                holder.setGone(R.id.operateView, true);
                break;
            case 0:
                holder.setText(R.id.orderStatus, "待发货");
                holder.setGone(R.id.operateLine, true);
                holder.setGone(R.id.operateView, true);
                break;
            case 1:
                holder.setText(R.id.orderStatus, "待收货");
                holder.setGone(R.id.operateLine, false);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.lookLogistics, false);
                holder.setGone(R.id.confirmComplete, false);
                holder.setGone(R.id.comment, true);
                holder.setGone(R.id.payOrder, true);
                break;
            case 2:
                holder.setText(R.id.orderStatus, "待评价");
                holder.setGone(R.id.operateLine, false);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.lookLogistics, false);
                holder.setGone(R.id.confirmComplete, true);
                holder.setGone(R.id.comment, false);
                holder.setGone(R.id.payOrder, true);
                break;
            case 3:
                holder.setText(R.id.orderStatus, "已完成");
                holder.setGone(R.id.operateLine, false);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.lookLogistics, false);
                holder.setGone(R.id.confirmComplete, true);
                holder.setGone(R.id.comment, true);
                holder.setGone(R.id.payOrder, true);
                break;
            case 99:
                holder.setText(R.id.orderStatus, "待付款");
                holder.setGone(R.id.operateLine, false);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.lookLogistics, true);
                holder.setGone(R.id.confirmComplete, true);
                holder.setGone(R.id.comment, true);
                holder.setGone(R.id.payOrder, false);

                break;
        }
    }
}
