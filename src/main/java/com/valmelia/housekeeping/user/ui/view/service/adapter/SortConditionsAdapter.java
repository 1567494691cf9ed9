/*
 * Shows the sort condition labels passed in at construction, marking the one at checkedIndex with
 * a dot. setCheckedIndex rebinds every row so the dot moves to the new choice.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

import java.util.List;

public class SortConditionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no condition carries the dot at first.
     */
    private int checkedIndex = -1;

    public SortConditionsAdapter(List<String> conditionList) {
        super(R.layout.sort_conditions_item_view, conditionList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String condition) {
        holder.setText(R.id.sortName, condition);

        // The dot is turned invisible rather than gone, so labels stay aligned.
        holder.setVisible(R.id.point, checkedIndex == holder.getBindingAdapterPosition());
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
