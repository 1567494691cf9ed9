/*
 * Shows feedback type dictionary values in a list where at most one row is drawn as selected.
 * checkedIndex is the only record of the selection, and setCheckedIndex changes it and redraws
 * every row.
 */
package com.valmelia.housekeeping.user.ui.view.settings.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SystemDictValue;

public class FeedbackTypeAdapter extends BaseQuickAdapter<SystemDictValue, BaseViewHolder> {

    /**
     * Adapter position of the selected row. -1 matches no position, so at first every row uses the
     * normal gray style.
     */
    private int checkedIndex = -1;

    public FeedbackTypeAdapter(){
        super(R.layout.feedback_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDictValue item) {

        holder.setText(R.id.typeName, item.getValue());

        // Compares against the holder's current adapter position. For example, after
        // setCheckedIndex(2), row 2 gets the checked background with red text and every other row
        // gets the normal background with gray text.
        if (checkedIndex == holder.getBindingAdapterPosition()){
            holder.setBackgroundResource(R.id.typeName, R.drawable.feedback_type_item_checked_background);
            holder.setTextColor(R.id.typeName, ContextCompat.getColor(getContext(), R.color.red));
        }else {
            holder.setBackgroundResource(R.id.typeName, R.drawable.feedback_type_item_normal_background);
            holder.setTextColor(R.id.typeName, ContextCompat.getColor(getContext(), R.color.color_666666));
        }

    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int index) {
        this.checkedIndex = index;
        // A full refresh is needed because the row that was selected before must also be rebound
        // to lose its highlight.
        notifyDataSetChanged();
    }
}
