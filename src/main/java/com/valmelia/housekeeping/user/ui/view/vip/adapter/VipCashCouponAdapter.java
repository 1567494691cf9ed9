/*
 * Binds gifted cash coupons into rows showing the formatted discount, a spend threshold text and
 * the number of coupons, and registers the receive button for child-click callbacks.
 */
package com.valmelia.housekeeping.user.ui.view.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.VipCoupon;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * 开通VIP赠送的代金券
 */
public class VipCashCouponAdapter extends BaseQuickAdapter<VipCoupon, BaseViewHolder> {

    public VipCashCouponAdapter() {
        super(R.layout.vip_cash_coupon_item_view);
        // Registers the receive button so BaseQuickAdapter reports its taps through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCoupon item) {
        helper.setText(R.id.amount, StringUtils.moneyFormat(item.getDiscountMoney()));
        // An upMoney of 0 means the coupon has no threshold; any other value becomes a "spend X to
        // use" text built from the formatted amount.
        if (item.getUpMoney() == 0) {
            helper.setText(R.id.desc, "无门槛");
        } else {
            helper.setText(R.id.desc, "满" + StringUtils.moneyFormat(item.getUpMoney()) + "可用");
        }
        helper.setText(R.id.total, "×" + item.getReceiveCount() + "张");
    }
}
