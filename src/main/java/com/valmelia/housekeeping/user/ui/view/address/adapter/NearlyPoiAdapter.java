/*
 * Binds AMap PoiItem rows, showing the POI title and a detail line of province, city, area name
 * and title joined without separators.
 */
package com.valmelia.housekeeping.user.ui.view.address.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

/**
 * Implementing LoadMoreModule is what makes getLoadMoreModule available for the paging that
 * SearchAddressActivity drives.
 */
public class NearlyPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {

    public NearlyPoiAdapter() {
        super(R.layout.choose_address_poi_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem poiItem) {
        holder.setText(R.id.addressTitle, poiItem.getTitle());
        holder.setText(R.id.addressDetail,
                poiItem.getProvinceName()
                +poiItem.getCityName()
                +poiItem.getAdName()
                +poiItem.getTitle());
    }
}
