/*
 * Lists HomeMenu entries as selectable category chips. The entry at checkedIndex gets a filled
 * background and white text, and the others get the unselected background and dark text. The index
 * starts at -1, so no chip is highlighted until setCheckedIndex is called.
 */
package com.valmelia.housekeeping.user.ui.view.circle.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class CirclePublishClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * -1 means no selection; any other value is an adapter position.
     */
    private int checkedIndex = -1;

    public CirclePublishClassifyAdapter() {
        super(R.layout.circle_publish_choose_classify_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMenu classify) {
        holder.setText(R.id.classifyName, classify.getName());
        // The check uses the binding position, so the index is a position, not an id: adding or
        // removing items before it moves the highlight to another item.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            holder.setBackgroundResource(R.id.classifyName, R.drawable.main_round_2_button_background);
            holder.setTextColor(R.id.classifyName, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.setBackgroundResource(R.id.classifyName, R.drawable.nearly_technician_filter_radio_button_background);
            holder.setTextColor(R.id.classifyName, ContextCompat.getColor(getContext(), R.color.color_111111));
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full rebind is needed so the row highlighted before is reset, as well as the new one
        // being drawn.
        notifyDataSetChanged();
    }
}
