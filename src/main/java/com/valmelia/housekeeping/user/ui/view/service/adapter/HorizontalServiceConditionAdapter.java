/*
 * Shows a list of plain string labels with one highlighted entry. The highlighted row gets a
 * visible point marker, bold primary-colored text and a white background. All others get a hidden
 * marker, regular dark text and a transparent background.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

public class HorizontalServiceConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is highlighted before any selection is made.
     */
    private int checkedIndex = 0;

    public HorizontalServiceConditionAdapter() {
        super(R.layout.home_menu_style_two_parent_classify_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.className);
        textView.setText(item);
        // Every style is set in both branches because a reused holder may carry the other state.
        if (holder.getBindingAdapterPosition() == checkedIndex){
            holder.setVisible(R.id.point,true);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.itemView.setBackgroundResource(R.color.white);
        }else {
            holder.setVisible(R.id.point,false);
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
        // Rebinds all rows so the previously highlighted one loses its style.
        notifyDataSetChanged();
    }
}
