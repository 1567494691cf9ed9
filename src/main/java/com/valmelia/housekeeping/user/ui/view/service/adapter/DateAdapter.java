/*
 * Renders a list of dates. Each row shows a label from DateUtils.getDateDetail, a month-day text,
 * a busy marker, and a highlight tab for the one checked position. Callers choose the highlight
 * with setCheckedIndex, which rebinds every row so the old highlight is cleared.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MDate;
import com.valmelia.housekeeping.user.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateAdapter extends BaseQuickAdapter<MDate, BaseViewHolder> {

    /**
     * Output format, which shows the parsed date as month and day only.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    /**
     * Input format expected from MDate.getDate(), with year, month and day.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * -1 means no row is highlighted until a caller sets one.
     */
    private int checkedIndex = -1;

    public DateAdapter() {
        super(R.layout.tech_service_date_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MDate item) {
        TextView week = (TextView) holder.getView(R.id.week);
        try {
            // If the string does not match, ParseException skips both texts and leaves what the
            // reused view last showed.
            week.setText(DateUtils.getDateDetail(sdf1.parse(item.getDate())));
            holder.setText(R.id.date,sdf.format(sdf1.parse(item.getDate())));
        } catch (ParseException e) {
        }

        holder.setVisible(R.id.busy,item.isBusy());
        // Both branches set the color and bold state explicitly because holders are reused across
        // positions.
        if (holder.getBindingAdapterPosition() == checkedIndex){
            holder.setVisible(R.id.tab,true);
            week.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            week.getPaint().setFakeBoldText(true);
        }else {
            holder.setVisible(R.id.tab,false);
            week.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
            week.getPaint().setFakeBoldText(false);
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
