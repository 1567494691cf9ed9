/*
 * Binds the coupons a user already holds into coupon_cash_item_view rows, registering the use
 * button as a child click target so the hosting screen gets its taps. Each row gets a description
 * from the coupon type, a shop line from the shop id, and a status bar and button styled by the
 * coupon status.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserCoupon;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class CashCouponAdapter extends BaseQuickAdapter<UserCoupon, BaseViewHolder> {

    public CashCouponAdapter() {
        super(R.layout.coupon_cash_item_view);
        addChildClickViewIds(R.id.use);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserCoupon item) {
        // Types 1 to 5 each set their own description; any other type sets none, so the row keeps
        // whatever desc text it already had.
        switch (item.getType()){
            case 1:
                holder.setText(R.id.desc, "首次下单立减优惠");
                break;
            case 2:
                // Thresholds go through StringUtils.moneyFormat, as does the discount amount
                // below.
                holder.setText(R.id.desc, "订单满" + StringUtils.moneyFormat(item.getUpMoney()) + "可以用");
                break;
            case 3:
                holder.setText(R.id.desc, "满" + StringUtils.moneyFormat(item.getUpMoney()) + "可以用");
                break;
            case 4:
                holder.setText(R.id.desc, "新人注册立即赠送");
                break;
            case 5:
                holder.setText(R.id.desc, "会员用户专享优惠券");
                break;
        }

        holder.setText(R.id.title, item.getCoupon().getName());
        holder.setText(R.id.amount, StringUtils.moneyFormat(item.getDiscountMoney()));
        holder.setText(R.id.date, "有效期：" + item.getEndDate());

        // Shop id 0 labels the coupon as general self-operated for the service type; any other id
        // appends the coupon's shop name instead.
        if (item.getShopId() == 0){
            holder.setText(R.id.shopName, item.getCoupon().getServiceTypeName() + " 自营通用");
        }else {
            holder.setText(R.id.shopName, item.getCoupon().getServiceTypeName() + " " + item.getCoupon().getShopName());
        }

        // Statuses 1, 2 and 3 share the grey status bar and disabled button, differing only in the
        // label (used, expired, taken down); every other status, 0 included, gets the primary
        // colour and an active use-now button.
        if (item.getStatus() == 1){
            holder.setBackgroundResource(R.id.status, R.color.color_bbbbbb);
            holder.setText(R.id.use, "已使用");
            holder.setBackgroundResource(R.id.use, R.drawable.cash_coupon_use_button_disable_background);
            holder.setTextColor(R.id.use, ContextCompat.getColor(getContext(), R.color.color_666666));
        }else if (item.getStatus() == 2){
            holder.setBackgroundResource(R.id.status, R.color.color_bbbbbb);
            holder.setText(R.id.use, "已过期");
            holder.setBackgroundResource(R.id.use, R.drawable.cash_coupon_use_button_disable_background);
            holder.setTextColor(R.id.use, ContextCompat.getColor(getContext(), R.color.color_666666));
        }else if (item.getStatus() == 3){
            holder.setBackgroundResource(R.id.status, R.color.color_bbbbbb);
            holder.setText(R.id.use, "已下架");
            holder.setBackgroundResource(R.id.use, R.drawable.cash_coupon_use_button_disable_background);
            holder.setTextColor(R.id.use, ContextCompat.getColor(getContext(), R.color.color_666666));
        }else {
            holder.setBackgroundResource(R.id.status, R.color.colorPrimary);
            holder.setText(R.id.use, "立即使用");
            holder.setBackgroundResource(R.id.use, R.drawable.cash_coupon_use_button_background);
            holder.setTextColor(R.id.use, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
    }
}
