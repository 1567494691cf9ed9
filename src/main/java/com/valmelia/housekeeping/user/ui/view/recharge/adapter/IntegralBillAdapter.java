/*
 * Binds each IntegralBill to an integral_bill_item_view row. The value goes into the amount view,
 * and the type picks the title, a labelled date and the amount colour. Implementing LoadMoreModule
 * lets the library's load-more module page through the points bill list.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralBill;

public class IntegralBillAdapter extends BaseQuickAdapter<IntegralBill, BaseViewHolder> implements LoadMoreModule {
    public IntegralBillAdapter(){
        super(R.layout.integral_bill_item_view);
    }
    @Override
    protected void convert(BaseViewHolder holder, IntegralBill item) {
        holder.setText(R.id.amount, item.getValue());
        // Type 1 gives a points-earned row in black and type 2 a points-spent row in red. Other
        // types set no title, date or colour, so those keep whatever a recycled holder last
        // showed.
        if (item.getType() == 1) {
            holder.setText(R.id.title, "积分获得");
            holder.setText(R.id.createDate, "获得时间：" + item.getCreateDate());
            holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.black));
        } else if (item.getType() == 2) {
            holder.setText(R.id.title, "积分消耗");
            holder.setText(R.id.createDate, "消耗时间：" + item.getCreateDate());
            holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.red));
        }
    }
}
