/*
 * Binds each MService search hit into a row of search_result_item_view: a Glide image, the name,
 * formatted price, unit, sales and rating texts, and a store label. The delete button shows only
 * when the adapter is built editable. Clicks on the delete and merchant views go to the adapter's
 * child-click listener, and load-more support comes from LoadMoreModule.
 */
package com.valmelia.housekeeping.user.ui.view.search.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class SearchResultAdapter extends BaseQuickAdapter<MService, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once at construction; it decides delete button visibility for every row.
     */
    private boolean isCanEdit;

    public SearchResultAdapter() {
        this(false);
    }

    public SearchResultAdapter(boolean isCanEdit) {
        super(R.layout.search_result_item_view);
        this.isCanEdit = isCanEdit;
        addChildClickViewIds(R.id.delete, R.id.merchantView);
    }

    @Override
    protected void convert(BaseViewHolder holder, MService mService) {
        holder.setVisible(R.id.delete, isCanEdit);
        Glide.with(getContext())
                .load(mService.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));

        // The canChooseTech marker shows only when the order mode is 1.
        holder.setVisible(R.id.canChooseTech, mService.getOrderMode() == 1);

        holder.setText(R.id.serviceName, mService.getServiceName());
        holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
        holder.setText(R.id.unit, mService.getUnitTypeName());
        holder.setText(R.id.saleNumber, "已售" + mService.getSales());
        // Zero sales would make the rating divide by zero, so a fixed 100% is shown instead;
        // otherwise the favorable count times 100 is divided by sales, e.g. 45 of 50 gives 90%.
        if (mService.getSales() == 0) {
            holder.setText(R.id.goodCommentPercent, "好评100%");
        } else {
            holder.setText(R.id.goodCommentPercent, "好评" + mService.getFavorablePercent() * 100 / mService.getSales() + "%");
        }

        // Shop id 0 marks a self-run listing: the arrow is hidden, and a fixed label in its own
        // color replaces the shop name.
        if (mService.getShopId() == 0) {
            holder.setGone(R.id.toRight, true);
            holder.setText(R.id.storeName, R.string.self_merchant);
            holder.setTextColor(R.id.storeName, ContextCompat.getColor(getContext(), R.color.color_cd733c));
        } else {
            holder.setGone(R.id.toRight, false);
            holder.setText(R.id.storeName, mService.getShopName());
            holder.setTextColor(R.id.storeName, ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }
}
