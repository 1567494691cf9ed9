/*
 * Binds each ServiceAndSku chosen for an order to a row with the service image, name, formatted
 * price, unit, sku name and quantity. The less and add buttons are child-click views, so the
 * owning screen handles their taps.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class PlaceOrderServiceAdapter extends BaseQuickAdapter<ServiceAndSku, BaseViewHolder> {

    //1:套餐  0不是套餐
    private int isMeal;

    /**
     * isMeal is fixed for the adapter's life, and only the value 1 changes how rows are bound.
     */
    public PlaceOrderServiceAdapter(int isMeal) {
        super(R.layout.place_order_service_item_view);
        this.isMeal = isMeal;
        addChildClickViewIds(R.id.less, R.id.add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAndSku item) {

        Glide.with(getContext()).load(item.getServiceImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) helper.getView(R.id.serviceImage));

        helper.setText(R.id.serviceName, item.getServiceName());
        helper.setText(R.id.price, StringUtils.moneyFormat(item.getPrice()));
        helper.setText(R.id.unit, item.getUnitType());
        helper.setText(R.id.skuName, item.getSkuName());
        helper.setText(R.id.number, String.valueOf(item.getNumber()));
        // When isMeal is 1 the whole quantity control is gone. The less and add clicks stay
        // registered, but hidden views receive no taps.
        helper.setGone(R.id.numberView, isMeal == 1);
    }
}
