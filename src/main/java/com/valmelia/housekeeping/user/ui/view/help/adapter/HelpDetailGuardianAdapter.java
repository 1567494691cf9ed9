/*
 * Lists the contacts of a help request. Each row shows the name with a relationship suffix, a
 * masked ID card number for family contacts, and a masked phone number for every contact.
 * getTeacherCount lets the host count how many teacher contacts are loaded.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.StudyGuardian;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * 家庭、学生信息
 */
public class HelpDetailGuardianAdapter extends BaseQuickAdapter<StudyGuardian, BaseViewHolder> {

    public HelpDetailGuardianAdapter() {
        super(R.layout.help_detail_guardian_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyGuardian item) {
        // 联系人类型（1 父子/女 2 亲属  3  老师  4 母子/女）
        switch (item.getType()) {
            case 1: // 父子/女
                helper.setText(R.id.name, item.getName() + "父子/女");
                // Every branch sets the visibility of idCard because holders are reused: after a
                // teacher row hides it, a family row must show it again.
                helper.setGone(R.id.idCard, false);
                helper.setText(R.id.idCard, "身份证号：" + StringUtils.idCardNumMask(item.getCardNum()));
                break;
            case 2: // 亲属
                helper.setText(R.id.name, item.getName() + "亲属");
                helper.setGone(R.id.idCard, false);
                helper.setText(R.id.idCard, "身份证号：" + StringUtils.idCardNumMask(item.getCardNum()));
                break;
            case 3: // 老师
                helper.setText(R.id.name, item.getName() + "老师");
                // Teacher contacts never show an ID card number, only the phone number set below.
                helper.setGone(R.id.idCard, true);
                break;
            case 4: // 母子/女
                helper.setText(R.id.name, item.getName() + "母子/女");
                helper.setGone(R.id.idCard, false);
                helper.setText(R.id.idCard, "身份证号：" + StringUtils.idCardNumMask(item.getCardNum()));
                break;
        }
        // The phone number is masked for every contact type.
        helper.setText(R.id.telephone, "联系电话：" + StringUtils.telephoneMask(item.getPhone()));
    }

    /**
     * Scans the adapter's current data and returns how many entries have type 3. An empty list
     * gives 0, and only rows already loaded into the adapter are counted.
     */
    public int getTeacherCount() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == 3) { // 联系人类型（1 父子/女 2 亲属  3  老师  4 母子/女 ）
                count++;
            }
        }
        return count;
    }

}
