/*
 * Lists the sale time slots and labels each one as running, upcoming or ended by comparing now
 * with its start and end on today's date. One row, chosen by index, is highlighted. The index is
 * kept in checkedIndex and starts at -1, so no row is highlighted at first; every change rebinds
 * the whole list.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SeckillTime;
import com.valmelia.housekeeping.user.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

public class SeckillTimeAdapter extends BaseQuickAdapter<SeckillTime, BaseViewHolder> {

    private int checkedIndex = -1;

    public SeckillTimeAdapter() {
        super(R.layout.seckill_time_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillTime item) {
        holder.setText(R.id.timeName, item.getName());
        TextView status = holder.getView(R.id.status);
        Date date = new Date();
        String currentDate = DateUtils.yyyymmddSdf.format(date);
        long now = date.getTime();
        // Uses the same today-plus-time parsing and inclusive-start, exclusive-end window as the
        // service rows. A parse failure leaves the status text unchanged.
        try {
            long startTime = Objects.requireNonNull(DateUtils.dateSdf.parse(currentDate + " " + item.getStartTime())).getTime();
            long endTime = Objects.requireNonNull(DateUtils.dateSdf.parse(currentDate + " " + item.getEndTime())).getTime();
            if (startTime <= now && now < endTime) {
                status.setText("疯抢中");
            } else if (startTime > now) {
                status.setText("即将开始");
            } else if (endTime < now) {
                status.setText("已结束");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Compared against the row's bound position. As a colour, -1 is the ARGB int with all bits
        // set, which is opaque white. A zero background resource clears the highlight.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            status.setBackgroundResource(R.drawable.seckill_service_buy_back);
            status.setTextColor(-1);
        } else {
            status.setBackgroundResource(0);
            status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full refresh is used because both the previously highlighted row and the newly
        // highlighted row must redraw.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
