/*
 * Shows report categories as a single-choice list. The checked entry is held in the adapter,
 * matched against each row by getId(), and changing it redraws every row so that the previous
 * check mark is cleared.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SystemDict;

public class HelpReportTypeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

    private SystemDict checkedDict;
    public HelpReportTypeAdapter() {
        super(R.layout.help_report_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDict item) {
        // A row is checked only when an entry has been set and its id equals this row's id; with
        // nothing set, every row shows the unchecked icon.
        if (checkedDict != null && checkedDict.getId() == item.getId()) {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox);
        } else {
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox_normal);
        }
        holder.setText(R.id.name, item.getName());
    }

    public void setCheckedDict(SystemDict checkedDict) {
        this.checkedDict = checkedDict;
        // The whole list is refreshed because both the newly checked row and the previously
        // checked row have to be redrawn.
        notifyDataSetChanged();
    }

    /**
     * Returns null until setCheckedDict has been called with an entry.
     */
    public SystemDict getCheckedDict() {
        return checkedDict;
    }
}
