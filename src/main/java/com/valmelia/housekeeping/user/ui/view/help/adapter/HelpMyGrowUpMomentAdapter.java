/*
 * Binds a list of dated posts into a timeline in which each row is compared with the row just
 * before it in getData(). The year label shows only when the year changes, and the day/month block
 * shows only when the calendar day changes, so the list must already be in date order for the
 * grouping to read correctly. Posts with pictures show an image grid with a picture count; posts
 * without pictures show a text-only view instead.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.ui.widget.MomentImageView;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Objects;

public class HelpMyGrowUpMomentAdapter extends BaseQuickAdapter<Dynamic, BaseViewHolder>
                implements LoadMoreModule {

    public HelpMyGrowUpMomentAdapter() {
        super(R.layout.help_my_grow_up_moment_item_view);
        // Taps on the image container and the text container are reported through the adapter's
        // child-click listener rather than a whole-row click.
        addChildClickViewIds(R.id.imageParentView, R.id.textItemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, Dynamic item) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If createDate cannot be parsed, the stack trace is printed and the calendar keeps
            // the current time, so the row shows today's year, month and day.
            calendar.setTime(Objects.requireNonNull(DateUtils.dateSdf.parse(item.getCreateDate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first row has no predecessor, so it always shows its year.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.setGone(R.id.year, false);
        } else {
            Calendar _calendar = Calendar.getInstance();
            try {
                _calendar.setTime(Objects.requireNonNull(DateUtils.dateSdf.parse(getData().get(holder.getBindingAdapterPosition() - 1).getCreateDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The year is hidden when this row and the previous row fall in the same year, so it
            // appears only on the first row of each new year.
            holder.setGone(R.id.year, calendar.get(Calendar.YEAR) == _calendar.get(Calendar.YEAR));
        }
        holder.setText(R.id.year, calendar.get(Calendar.YEAR) + "年");
        // Calendar.MONTH is zero-based, so 1 is added; a January value of 0 is shown as 1.
        holder.setText(R.id.month, (calendar.get(Calendar.MONTH) + 1) + "月");
        holder.setText(R.id.day, String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        // Same rule as the year label, but DateUtils.isSameDay compares the raw date strings of
        // this row and the previous one.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.setGone(R.id.dateView, false);
        } else {
            holder.setGone(R.id.dateView, DateUtils.isSameDay(item.getCreateDate(),
                            getData().get(holder.getBindingAdapterPosition() - 1).getCreateDate()));
        }

        // A non-empty picture list switches the row to the image layout and hides the text-only
        // layout; the two are always toggled together.
        if (ListUtils.isListNotEmpty(item.getPics())) {
            holder.setGone(R.id.imageParentView, false);
            holder.setGone(R.id.textItemView, true);
            ((MomentImageView)holder.getView(R.id.imageView)).setImages(item.getPics());
            holder.setText(R.id.content, item.getContent());
            holder.setText(R.id.imageNumber, "共" + item.getPics().size() + "张");
        } else {
            holder.setGone(R.id.imageParentView, true);
            holder.setGone(R.id.textItemView, false);
            holder.setText(R.id.textContent, item.getContent());
        }
    }
}
