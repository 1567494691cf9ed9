/*
 * Binds each MealOrder to one package-order row: a store header, the service image and name,
 * optional spec and expiry lines, the used and total count, and a status label with refund and
 * service buttons. The store name and both buttons are registered as child-click views, so the
 * owning screen handles their taps. Each visibility choice is set in both branches so recycled
 * rows are reset.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MealOrder;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class MealOrderAdapter extends BaseQuickAdapter<MealOrder, BaseViewHolder> implements LoadMoreModule {

    public MealOrderAdapter() {
        super(R.layout.meal_order_item_view);
        addChildClickViewIds(R.id.storeName, R.id.mealRefund, R.id.needService);
    }

    @Override
    protected void convert(BaseViewHolder holder, MealOrder item) {

        // A shop id of 0 shows a fixed string resource in the primary colour and hides the store
        // icon and the arrow. Any other id shows the shop name in dark text.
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

        Glide.with(getContext()).load(item.getServiceAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));


        holder.setText(R.id.serviceName, item.getServiceName());
        // This uses setVisible rather than setGone, so a row without a spec keeps the space of the
        // spec line and only hides it.
        if (item.getNormId() != 0) {
            holder.setVisible(R.id.attrSku, true);
            holder.setText(R.id.attrSku, ("规格：" + item.getNormName()));
        } else {
            holder.setVisible(R.id.attrSku, false);
        }

        holder.setText(R.id.total, "合计：￥" + StringUtils.moneyFormat(item.getMoney()));
        // The expiry line is removed from the layout when there is no expire date.
        if (!TextUtils.isEmpty(item.getExpireDate())) {
            holder.setGone(R.id.expireTime, false);
            holder.setText(R.id.expireTime, "过期时间：" + item.getExpireDate());
        } else {
            holder.setGone(R.id.expireTime, true);
        }


        // The count reads used over total, so 2 of 5 shows as 2/5.
        holder.setText(R.id.mealTimes, "套餐次数：" + item.getUseCount() + "/" + item.getTotalCount());


        switch (item.getStatus()) {
            case 1:
                holder.setText(R.id.orderStatus, "进行中");

                // The refund button appears only before any use and when the total is above zero.
                // The service button hides once used reaches total. So 0/5 shows both, 2/5 shows
                // only service, 5/5 shows neither, and 0/0 shows neither.
                if (item.getUseCount() == 0 && item.getTotalCount() > 0) {
                    //显示
                    holder.setGone(R.id.mealRefund, false);
                } else {
                    //隐藏
                    holder.setGone(R.id.mealRefund, true);
                }

                //套餐次数使用完毕的话，不显示我要服务按钮
                holder.setGone(R.id.needService, item.getUseCount() >= item.getTotalCount() ? true : false);

                break;
            // Statuses 2, 3 and 4 (completed, refunded, expired) all hide both buttons. Any other
            // status leaves the label and buttons as the recycled row had them.
            case 2:
                holder.setText(R.id.orderStatus, "已完成");
                holder.setGone(R.id.mealRefund, true);
                holder.setGone(R.id.needService, true);
                break;
            case 3:
                holder.setText(R.id.orderStatus, "已退款");
                holder.setGone(R.id.mealRefund, true);
                holder.setGone(R.id.needService, true);
                break;
            case 4:
                holder.setText(R.id.orderStatus, "已过期");
                holder.setGone(R.id.mealRefund, true);
                holder.setGone(R.id.needService, true);
                break;
        }
    }
}
