/*
 * Binds time slots as a list of time labels. A slot with a non-zero status is shown disabled with
 * a busy marker. Free slots get a checked or normal look depending on checkedIndex.
 * setCheckedIndex stores the choice and rebinds every row.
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

public class TimeAdapter extends BaseQuickAdapter<MTime, BaseViewHolder> {

    /**
     * -1 leaves every free slot in its normal look until one is chosen.
     */
    private int checkedIndex = -1;

    public TimeAdapter() {
        super(R.layout.tech_service_time_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MTime mTime) {
        TextView textView = holder.getView(R.id.time);
        textView.setText(mTime.getTime());

        View view = holder.getView(R.id.itemView);

        // 非空闲时间
        if (mTime.getStatus() != 0) {
            view.setBackgroundResource(R.drawable.tech_service_time_disable_background);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            holder.setVisible(R.id.busy, true);
        } else {
            // The busy marker is hidden explicitly for free slots because a recycled holder may
            // still show it from a busy slot it displayed before.
            holder.setVisible(R.id.busy, false);
            if (holder.getBindingAdapterPosition() == checkedIndex) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                view.setBackgroundResource(R.drawable.tech_service_time_checked_background);
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                view.setBackgroundResource(R.drawable.tech_service_time_normal_background);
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
