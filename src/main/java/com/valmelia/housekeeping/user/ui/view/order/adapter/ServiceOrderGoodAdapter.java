/*
 * Binds each service item of one order: image loaded with a placeholder, name, optional spec,
 * price, unit and count. The order status passed to the constructor stays fixed for the adapter's
 * life and, together with the item's own comment flag, decides whether the comment button shows.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceOrderGood;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class ServiceOrderGoodAdapter extends BaseQuickAdapter<ServiceOrderGood, BaseViewHolder> implements LoadMoreModule {

    private int orderStatus;

    public ServiceOrderGoodAdapter(int orderStatus) {
        super(R.layout.service_order_good_item_view);
        this.orderStatus = orderStatus;
        // Taps on the comment button reach the item-child listener that the order adapter sets.
        addChildClickViewIds(R.id.comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderGood item) {
        Glide.with(getContext()).load(item.getServiceImage()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.serviceImage));
        holder.setText(R.id.serviceName, item.getServiceName());

        // normId 0 means no spec; setVisible hides as INVISIBLE, so the row keeps its space.
        if (item.getNormId() != 0) {
            holder.setVisible(R.id.attrSku, true);
            holder.setText(R.id.attrSku, "规格：" + item.getNormName());
        } else {
            holder.setVisible(R.id.attrSku, false);
        }

        holder.setText(R.id.price, StringUtils.moneyFormat(item.getPrice()));
        // A null or empty unit name shows as blank.
        holder.setText(R.id.unit, TextUtils.isEmpty(item.getUnitTypeName()) ? "" : item.getUnitTypeName());
        holder.setText(R.id.number, "×" + item.getServiceCount());

        // Shown only for status 5 items not yet commented.
        holder.setVisible(R.id.comment, orderStatus == 5 && !item.isExistComment());
    }
}
