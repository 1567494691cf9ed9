/*
 * Draws the list of parent categories with exactly one highlighted entry. The highlighted row is
 * tracked by index, and setCheckedIndex redraws every row so the old highlight clears and the new
 * one appears.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class ParentClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    /**
     * Compared directly with each row's binding position. The default of 0 highlights the first
     * row.
     */
    private int checkedIndex = 0;

    public ParentClassifyAdapter() {
        super(R.layout.home_menu_style_two_parent_classify_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        TextView textView = holder.getView(R.id.className);
        textView.setText(classify.getName());

        // Both branches set the marker, the bold flag, the text color and the background, because
        // rows are recycled and any property left unset would carry over from the previous
        // binding. For example, after setCheckedIndex(2), row 2 gets the point, bold
        // primary-colored text and a white background, and every other row is reset.
        if (holder.getBindingAdapterPosition() == checkedIndex) {
            holder.setVisible(R.id.point, true);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.itemView.setBackgroundResource(R.color.white);
        } else {
            holder.setVisible(R.id.point, false);
            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Refreshes the whole list rather than two single items, so callers never need to pass the
        // previously checked index.
        notifyDataSetChanged();
    }
}
