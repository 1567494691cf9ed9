/*
 * Binds discounted services into rows: the image loads through Glide with a placeholder, the
 * member price and sale price are shown formatted with a currency sign, the sale price is struck
 * through, and the unit name is set.
 */
package com.valmelia.housekeeping.user.ui.view.vip.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * VIP优惠服务
 */
public class VipSupportServiceAdapter extends BaseQuickAdapter<MService, BaseViewHolder> {

    public VipSupportServiceAdapter() {
        super(R.layout.vip_support_service_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MService item) {
        // Glide shows the placeholder until the image loads and binds the request to the adapter's
        // context.
        Glide.with(getContext())
                .load(item.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) helper.getView(R.id.serviceImage));
        helper.setText(R.id.serviceName, item.getServiceName());
        helper.setText(R.id.discountPrice, "会员价￥" + StringUtils.moneyFormat(item.getVipPrice()));
        helper.setText(R.id.price, "￥" + StringUtils.moneyFormat(item.getSalePrice()));
        ((TextView) helper.getView(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.unit, item.getUnitTypeName());
    }
}
