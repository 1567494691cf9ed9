/*
 * Binds services for a horizontal list showing image, name, good-review percentage, sales count,
 * formatted sale price and unit name. It opts into the library's load-more module so further pages
 * can be appended.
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

public class ServiceHorizontalAdapter extends BaseQuickAdapter<MService, BaseViewHolder> implements LoadMoreModule {

    public ServiceHorizontalAdapter() {
        super(R.layout.service_horizontal_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MService mService) {
        ImageView serviceImage = holder.getView(R.id.serviceImage);
        Glide.with(getContext())
                .load(mService.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(serviceImage);

        holder.setText(R.id.serviceName, mService.getServiceName());

        // When getPercent() is 0 the label defaults to 100%, which also keeps the division from
        // running on a zero divisor.
        if (mService.getPercent() == 0) {
            holder.setText(R.id.goodCommentPercent, "好评" + 100 + "%");
        } else {
            // getFavorablePercent() times 100 divided by getPercent(). For example, 45 and 50 give
            // 4500 / 50 = 90, shown after the good-review prefix with a percent sign.
            holder.setText(R.id.goodCommentPercent, "好评" + (mService.getFavorablePercent() * 100 / mService.getPercent()) + "%");
        }

        holder.setText(R.id.saleNumber, "已售" + mService.getSales());
        holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
        holder.setText(R.id.unit, mService.getUnitTypeName());
    }
}
