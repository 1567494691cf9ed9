/*
 * Binds services showing image, name, good-review percentage, formatted price, unit name and sales
 * count. It opts into the library's load-more module for paging.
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

public class SupportServiceAdapter extends BaseQuickAdapter<MService, BaseViewHolder> implements LoadMoreModule {

    public SupportServiceAdapter() {
        super(R.layout.support_service_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MService mService) {
        Glide.with(getContext())
                .load(mService.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));

        holder.setText(R.id.serviceName, mService.getServiceName());

        // 好评数算法
        if (mService.getPercent() == 0) {
            // When getPercent() is 0 the label defaults to 100%, which also keeps the division
            // below from running on a zero divisor.
            holder.setText(R.id.goodCommentPercent, "好评" + 100 + "%");
        } else {
            // For example, getFavorablePercent() 18 and getPercent() 20 give 1800 / 20 = 90, shown
            // after the good-review prefix with a percent sign.
            holder.setText(R.id.goodCommentPercent, "好评" + (mService.getFavorablePercent() * 100 / mService.getPercent()) + "%");
        }

        holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
        holder.setText(R.id.unit, mService.getUnitTypeName());
        holder.setText(R.id.saleNumber, "已售" + mService.getSales());
    }
}
