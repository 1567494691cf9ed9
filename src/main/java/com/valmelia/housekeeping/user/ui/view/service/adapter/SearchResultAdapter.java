/*
 * Binds paged MService search results, optionally in an edit mode that shows a delete button on
 * each row. Each row shows the image, name, a marker tied to order mode, price details that depend
 * on the free-order flag and the shared Constant give counters, a sold count, a good-review
 * percentage and a store line. Taps on the delete button and the merchant area reach the owner as
 * child clicks, and LoadMoreModule adds paging.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class SearchResultAdapter extends BaseQuickAdapter<MService, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction. The no-argument constructor passes false, so delete buttons stay
     * invisible.
     */
    private final boolean isCanEdit;

    public SearchResultAdapter() {
        this(false);
    }

    public SearchResultAdapter(boolean isCanEdit) {
        super(R.layout.search_result_item_view);
        this.isCanEdit = isCanEdit;
        // Registers these ids so that taps on them are reported through the adapter's child click
        // listener along with the row position.
        addChildClickViewIds(R.id.delete, R.id.merchantView);
    }

    @Override
    protected void convert(BaseViewHolder holder, MService mService) {
        holder.setVisible(R.id.delete, isCanEdit);
        Glide.with(getContext())
                .load(mService.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));
        // The canChooseTech view is shown only when orderMode is exactly 1.
        holder.setGone(R.id.canChooseTech, mService.getOrderMode() != 1);
        holder.setText(R.id.serviceName, mService.getServiceName());
        if (mService.getIsGive() == 1) {
            //免单
            holder.setVisible(R.id.firstReduce, false);
            // For free-order rows, a null maximum hides the counter and shows the normal price.
            // Otherwise a maximum of 3 with 1 used shows 2 remaining and puts the order earnings
            // in place of the price. A used-up limit shows the sale price with its symbol and
            // unit.
            if (Constant.maxGiveCount != null) {
                holder.setGone(R.id.giveCount, false);
                if (Constant.maxGiveCount - Constant.giveCount > 0) {
                    holder.setText(R.id.giveCount, "剩余免单次数：" + (Constant.maxGiveCount - Constant.giveCount) + "次");
                    holder.setGone(R.id.symbol, true);
                    holder.setGone(R.id.unit, true);
                    holder.setText(R.id.price, "下单收益" + StringUtils.moneyFormat(mService.getGiveMoney()) + "元");
                } else {
                    holder.setText(R.id.giveCount, Constant.maxGiveCount + "次免单已用完");
                    holder.setGone(R.id.symbol, false);
                    holder.setGone(R.id.unit, false);
                    holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
                    holder.setText(R.id.unit, mService.getUnitTypeName());
                }
            } else {
                holder.setGone(R.id.giveCount, true);
                holder.setGone(R.id.symbol, false);
                holder.setGone(R.id.unit, false);
                holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
                holder.setText(R.id.unit, mService.getUnitTypeName());
            }
        } else {
            // Each branch sets every price-area view because a recycled row would keep the
            // previous service's state.
            holder.setGone(R.id.symbol, false);
            holder.setGone(R.id.unit, false);
            holder.setText(R.id.price, StringUtils.moneyFormat(mService.getSalePrice()));
            holder.setText(R.id.unit, mService.getUnitTypeName());
            holder.setGone(R.id.giveCount, true);
            if (mService.getFirstReduce() > 0) {
                holder.setVisible(R.id.firstReduce, true);
                holder.setText(R.id.firstReduce, "首单立减" + StringUtils.moneyFormat(mService.getFirstReduce()));
            } else {
                holder.setVisible(R.id.firstReduce, false);
            }
        }
        holder.setText(R.id.saleNumber, "已售" + mService.getSales());
        // The good-review ratio divides by getPercent rather than by sales. A zero divisor is
        // special-cased to 100% so no division by zero happens, and 45 over 50 gives 90.
        if (mService.getPercent() == 0) {
            holder.setText(R.id.goodCommentPercent, "好评100%");
        } else {
            holder.setText(R.id.goodCommentPercent, "好评" + mService.getFavorablePercent() * 100 / mService.getPercent() + "%");
        }
        // A shopId of 0 shows the self_merchant string in color_cd733c and hides the toRight
        // arrow. Any other id shows the shop name in color_666666 with the arrow.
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
