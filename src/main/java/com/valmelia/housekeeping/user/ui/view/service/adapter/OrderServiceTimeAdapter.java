/*
 * Shows bookable time slots. Each has a time text, a busy marker and one of three backgrounds. A
 * slot with a nonzero status is drawn as busy whatever the checked index is. Only slots with
 * status 0 can show the checked style, which is chosen through setCheckedIndex; that call rebinds
 * the whole list.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MTime;

public class OrderServiceTimeAdapter extends BaseQuickAdapter<MTime, BaseViewHolder> {

    /**
     * -1 leaves no slot checked at first.
     */
    private int checkedIndex = -1;

    public OrderServiceTimeAdapter() {
        super(R.layout.order_service_time_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MTime item) {
        TextView time = (TextView) holder.getView(R.id.time);
        time.setText(item.getTime());
        View parentView = holder.getView(R.id.itemView);
        // The status check comes first, so a busy slot never shows the checked style even when its
        // index is the checked one.
        if (item.getStatus() != 0){
            parentView.setBackgroundResource(R.drawable.tech_service_time_disable_background);
            time.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            holder.setVisible(R.id.busy,true);
        }else {
            holder.setVisible(R.id.busy,false);
            // For status 0, the checked slot gets primary-colored text and the checked background.
            // Other slots get gray text and the normal background.
            if (holder.getBindingAdapterPosition() == checkedIndex){
                time.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                parentView.setBackgroundResource(R.drawable.tech_service_time_checked_background);
            }else {
                time.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
                parentView.setBackgroundResource(R.drawable.tech_service_time_normal_background);
            }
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
