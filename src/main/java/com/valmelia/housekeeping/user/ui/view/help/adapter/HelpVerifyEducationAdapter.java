/*
 * Lists education records, showing each school's name and the join time exactly as the bean
 * returns it, with no date formatting.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyEduc;

public class HelpVerifyEducationAdapter extends BaseQuickAdapter<StudyEduc, BaseViewHolder> {

    public HelpVerifyEducationAdapter() {
        super(R.layout.help_verify_education_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyEduc item) {
        holder.setText(R.id.schoolName, item.getSchoolName());
        holder.setText(R.id.joinDate, item.getJoinTime());
    }
}
