/*
 * Binds price rows, each showing a name and a price-with-unit text, with a divider under every row
 * but the last.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServicePrice;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class ServicePriceListAdapter extends BaseQuickAdapter<ServicePrice, BaseViewHolder> {

    public ServicePriceListAdapter() {
        super(R.layout.service_detail_price_list_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServicePrice servicePrice) {
        // With 3 rows at positions 0 to 2, only position 2 hides its line.
        holder.setGone(R.id.bottomLine, holder.getBindingAdapterPosition() == getData().size() - 1);
        holder.setText(R.id.name, servicePrice.getName());
        // A zero price shows only the unit type name. Otherwise the formatted price is followed
        // directly by the unit name.
        holder.setText(R.id.unitPrice,
                servicePrice.getPrice() == 0 ? servicePrice.getUnitTypeName() : StringUtils.moneyFormat(servicePrice.getPrice()) + servicePrice.getUnitTypeName());
    }
}
