/*
 * Lists guardians with their name, phone number and a relation label chosen from the numeric
 * guardian type.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyGuardian;

public class HelpVerifyGuardianAdapter extends BaseQuickAdapter<StudyGuardian, BaseViewHolder> {

    public HelpVerifyGuardianAdapter() {
        super(R.layout.help_verify_guardian_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyGuardian item) {
        holder.setText(R.id.name, item.getName());
        // Only types 1–4 have labels: 1 and 4 are the two parent-child relations, 2 is a relative
        // and 3 is a teacher. Any other value shows an empty relation text.
        switch (item.getType()) {
            case 1:
                holder.setText(R.id.relation, "父子/女");
                break;
            case 2:
                holder.setText(R.id.relation, "亲属");
                break;
            case 3:
                holder.setText(R.id.relation, "老师");
                break;
            case 4:
                holder.setText(R.id.relation, "母子/女");
                break;
            default:
                holder.setText(R.id.relation, "");
                break;
        }
        holder.setText(R.id.telephone, item.getPhone());
    }
}
