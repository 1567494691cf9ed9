/*
 * Binds one group-buy product per row: image, name, formatted price and the start–end date range.
 * The adapter supports paging via LoadMoreModule.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.TeamProductVo;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * 团购商品列表
 */
public class GroupBuyProductAdapter extends BaseQuickAdapter<TeamProductVo, BaseViewHolder> implements LoadMoreModule {

    public GroupBuyProductAdapter() {
        super(R.layout.group_buy_product_item_view);
        // Registers the startGroup button for child clicks, so the host's child-click listener
        // receives taps on it separately from row clicks.
        addChildClickViewIds(R.id.startGroup);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamProductVo item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.name, item.getName());
        // The price goes through StringUtils.moneyFormat and gets a ￥ prefix.
        holder.setText(R.id.price, "￥" + StringUtils.moneyFormat(item.getPrice()));
        // Start and end dates are joined as "start - end" without reformatting.
        holder.setText(R.id.date, item.getStartDate() + " - " + item.getEndDate());
    }
}
