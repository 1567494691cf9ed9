/*
 * Binds discounted services in a list that supports BRVAH load-more. Each row shows the image,
 * name and good-review rate, plus the sale price with its unit and the VIP price, both formatted
 * by StringUtils.moneyFormat.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class DiscountServiceAdapter extends BaseQuickAdapter<MService, BaseViewHolder> implements LoadMoreModule {

    public DiscountServiceAdapter() {
        super(R.layout.discount_service_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MService item) {
        Glide.with(getContext())
                .load(item.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));
        holder.setText(R.id.serviceName,item.getServiceName());
        // With no sales the rate would divide by zero, so a fixed 100% label is shown instead.
        if (item.getSales() == 0){
            holder.setText(R.id.goodCommentPercent,"好评100%");
        }else {
            // For example, favorablePercent 45 and sales 50 give 45*100/50 = 90, shown as 90%.
            holder.setText(R.id.goodCommentPercent,"好评" + item.getFavorablePercent()*100/item.getSales() + "%");
        }
        holder.setText(R.id.price, StringUtils.moneyFormat(item.getSalePrice()));
        holder.setText(R.id.unit,item.getUnitTypeName());
        holder.setText(R.id.vipPrice,StringUtils.moneyFormat(item.getVipPrice()) + "元");
    }
}
