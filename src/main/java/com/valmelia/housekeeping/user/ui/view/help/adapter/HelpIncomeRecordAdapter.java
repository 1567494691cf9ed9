/*
 * Lists income records, one row per ProjectMoney, showing the project name with a funds-raised
 * suffix, the creation date and the price formatted by StringUtils.moneyFormat.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ProjectMoney;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpIncomeRecordAdapter extends BaseQuickAdapter<ProjectMoney, BaseViewHolder> implements LoadMoreModule {

    public HelpIncomeRecordAdapter() {
        super(R.layout.help_income_record_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProjectMoney item) {
        // The suffix is appended to every name, so a project named X reads "X项目筹款".
        helper.setText(R.id.addressTitle, item.getProjectName() + "项目筹款");
        helper.setText(R.id.date, item.getCreateDate());
        // The true flag goes to StringUtils.moneyFormat unchanged; the row adds no unit text of
        // its own.
        helper.setText(R.id.amount, StringUtils.moneyFormat(item.getPrice(), true));
    }
}
