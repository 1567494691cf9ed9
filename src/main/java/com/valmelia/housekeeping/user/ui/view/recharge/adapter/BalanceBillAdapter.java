/*
 * Binds each BalanceBill to a balance_bill_item_view row in the balance bill list. The remark and
 * value fill their text views, and the item's type picks the colour of the amount. Implementing
 * LoadMoreModule lets BaseQuickAdapter attach its load-more module, so further pages can be
 * appended.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.BalanceBill;

public class BalanceBillAdapter extends BaseQuickAdapter<BalanceBill, BaseViewHolder> implements LoadMoreModule {
    public BalanceBillAdapter(){
        super(R.layout.balance_bill_item_view);
    }
    @Override
    protected void convert(BaseViewHolder holder, BalanceBill item) {
        holder.setText(R.id.remark, item.getRemark());
        holder.setText(R.id.amount, item.getValue());
        // Types 1 and 3 colour the amount color_ff2400 and type 2 colours it black. Any other type
        // sets no colour, so a recycled row keeps the colour of the item it showed before.
        switch (item.getType()) {
            case 1:
                holder.setText(R.id.createDate, "赠送时间：" + item.getCreateDate());
                holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_ff2400));
                break;
            case 2:
                holder.setText(R.id.createDate, "消费时间：" + item.getCreateDate());
                holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.black));
                break;
            case 3:
                holder.setText(R.id.createDate, "充值时间：" + item.getCreateDate());
                holder.setTextColor(R.id.amount, ContextCompat.getColor(getContext(), R.color.color_ff2400));
                break;
        }
        holder.setText(R.id.createDate, item.getCreateDate() + "");
    }
}
