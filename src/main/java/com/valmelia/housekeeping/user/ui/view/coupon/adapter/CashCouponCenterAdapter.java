/*
 * Binds coupons available to claim into coupon_cash_center_item_view rows and implements
 * LoadMoreModule, which is what lets the coupon center screen call getLoadMoreModule for paging.
 * Each row shows the shop avatar, name, a type-based description and validity line, the shop label
 * and the discount amount. The use button is registered as a child click target so the screen can
 * claim the coupon.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.utils.DateUtils;

public class CashCouponCenterAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {

    public CashCouponCenterAdapter() {
        super(R.layout.coupon_cash_center_item_view);
        addChildClickViewIds(R.id.use);
    }

    @Override
    protected void convert(BaseViewHolder holder, Coupon item) {
        // Loads the shop avatar with Glide, showing the launcher icon until it arrives.
        Glide.with(getContext())
                .load(item.getShopAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.title, item.getName());
        switch (item.getType()){
            case 1:
                holder.setText(R.id.desc, "首次下单立减优惠");
                try {
                    // Start and end dates are parsed with dateSdf and reformatted with yyyymmddSdf
                    // into a start~end range; any exception from either parse or format blanks the
                    // date instead of crashing the bind.
                    holder.setText(R.id.date, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getStartDate())) + "~" + DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getEndDate())));
                }catch (Exception e){
                    holder.setText(R.id.date, "");
                }
                break;
            case 2:
                // Unlike the held-coupon adapter, the threshold here is concatenated without money
                // formatting.
                holder.setText(R.id.desc, "订单满" + item.getUpMoney() + "可以用");
                try {
                    holder.setText(R.id.date, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getStartDate())) + "~" + DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getEndDate())));
                }catch (Exception e){
                    holder.setText(R.id.date, "");
                }
                break;
            case 3:
                holder.setText(R.id.desc, "满" + item.getUpMoney() + "可以用");
                // Type 3 shows a count of valid days instead of a date range, for example 30 gives
                // the text 30 followed by the days-valid suffix.
                holder.setText(R.id.date, item.getUseDay() + "天有效期");
                break;
            case 4:
                holder.setText(R.id.desc, "新人注册立即赠送");
                try {
                    holder.setText(R.id.date, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getStartDate())) + "~" + DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getEndDate())));
                }catch (Exception e){
                    holder.setText(R.id.date, "");
                }
                break;
            case 5:
                holder.setText(R.id.desc, "会员用户专享优惠券");
                try {
                    holder.setText(R.id.date, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getStartDate())) + "~" + DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(item.getEndDate())));
                }catch (Exception e){
                    holder.setText(R.id.date, "");
                }
                break;
        }


        // Shop id 0 means a general self-operated coupon; otherwise the shop name follows the
        // service type.
        if (item.getShopId() == 0){
            holder.setText(R.id.shopName, item.getServiceTypeName() + " 自营通用");
        }else {
            holder.setText(R.id.shopName, item.getServiceTypeName() + " " + item.getShopName());
        }
        // The discount is shown as its raw String.valueOf text.
        holder.setText(R.id.amount, String.valueOf(item.getDiscountMoney()));
    }
}
