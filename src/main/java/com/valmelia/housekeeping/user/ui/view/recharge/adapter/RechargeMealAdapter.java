/*
 * Shows the recharge meals as selectable rows and tracks one checked position. convert builds the
 * amount and desc text from the meal's pay money, gift cash and coupon amount. It then styles the
 * row as checked or normal by comparing the row's position with checkedIndex. setCheckedIndex
 * stores a new position and redraws every row, which is how the previous selection loses its
 * highlight.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class RechargeMealAdapter extends BaseQuickAdapter<RechargeMeal, BaseViewHolder> {
    /**
     * Adapter position of the selected meal. The start value of -1 matches no row, so nothing is
     * highlighted until setCheckedIndex is called.
     */
    private int checkedIndex = -1;
    public RechargeMealAdapter() {
        super(R.layout.recharge_meal_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeMeal item) {
        // The gift shown is cash plus coupon. For example, a meal paying 100 with giveCash 10 and
        // couponAmount 5 reads as pay 100, get 15.
        holder.setText(R.id.amount, "充" + StringUtils.moneyFormat(item.getPayMoney()) +
                "元送" + StringUtils.moneyFormat(item.getGiveCash() + item.getCouponAmount()) + "元");

        // Only a positive coupon amount adds the coupon part, so the example splits the 15 into 10
        // cash plus 5 coupon. With no coupon, only the cash part is shown.
        if (item.getCouponAmount() > 0) {
            holder.setText(R.id.desc, StringUtils.moneyFormat(item.getGiveCash()) +
                    "元现金+" + StringUtils.moneyFormat(item.getCouponAmount()) + "代金券");
        } else {
            holder.setText(R.id.desc, StringUtils.moneyFormat(item.getGiveCash()) + "元现金");
        }

        if (checkedIndex == holder.getBindingAdapterPosition()) {
            holder.setBackgroundResource(R.id.content, R.drawable.recharge_meal_item_checked_background);
            holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_ad5c2b));
            holder.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.color_c37f56));
            holder.setVisible(R.id.point, true);
        } else {
            holder.setBackgroundResource(R.id.content, R.drawable.recharge_meal_item_normal_background);
            holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.black));
            holder.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.color_666666));
            holder.setVisible(R.id.point, false);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
