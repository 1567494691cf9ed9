/*
 * Renders each MerchantCoupon as a card showing the discount amount and its minimum-spend
 * condition. The card is restyled according to whether the user has already received the coupon.
 * The receive view is registered for child clicks so the host can handle claiming. Both branches
 * set every styled view, so a recycled row never keeps colors from the coupon it showed before.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MerchantCoupon;

public class MerchantCouponAdapter extends BaseQuickAdapter<MerchantCoupon, BaseViewHolder> {

    public MerchantCouponAdapter() {
        super(R.layout.merchant_coupon_item_view);
        // Taps on receive reach the child click listener that the host sets on this adapter.
        addChildClickViewIds(R.id.receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCoupon item) {
        helper.setText(R.id.amount, String.valueOf(item.getDiscountMoney()));
        // For example, an up money of 100 reads 满100可用.
        helper.setText(R.id.desc, "满" + item.getUpMoney() + "可用");
        // An isReceive of 1 marks the coupon as taken and mutes the card; any other value is
        // treated as unclaimed and uses red accents with a prompt to claim.
        if (item.getIsReceive() == 1) {
            helper.setBackgroundResource(R.id.content, R.color.color_fff4e1);
            helper.setBackgroundResource(R.id.receive, R.color.colorPrimary);
            // The newlines stack the characters vertically in the narrow receive strip.
            helper.setText(R.id.receive, "已\n领\n取");
            helper.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.black));
            helper.setBackgroundResource(R.id.line, R.color.color_dddddd);
            helper.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            helper.setBackgroundResource(R.id.content, R.color.color_ffd3d3);
            helper.setBackgroundResource(R.id.receive, R.color.color_d43414);
            helper.setText(R.id.receive, "点\n击\n领\n取");
            helper.setTextColor(R.id.symbol, ContextCompat.getColor(getContext(), R.color.color_d43414));
            helper.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_d43414));
            helper.setBackgroundResource(R.id.line, R.color.color_d43414);
            helper.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.color_d43414));
        }
    }
}
