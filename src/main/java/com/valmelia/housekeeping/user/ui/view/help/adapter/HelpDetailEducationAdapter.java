/*
 * Shows each education entry as one line: the school name and the join time, joined by a
 * full-width colon.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyEduc;

/**
 * 教育经历
 */
public class HelpDetailEducationAdapter extends BaseQuickAdapter<StudyEduc, BaseViewHolder> {

    public HelpDetailEducationAdapter() {
        super(R.layout.help_detail_education_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyEduc item) {
        // Because this is plain string concatenation, a missing field is printed as "null" rather
        // than causing a failure.
        helper.setText(R.id.schoolName, item.getSchoolName() + "：" + item.getJoinTime());
    }

}
