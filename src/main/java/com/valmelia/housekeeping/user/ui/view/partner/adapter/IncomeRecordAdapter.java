/*
 * Binds income records into rows of the income record list, one row per IncomeRecord, with the
 * adapter library's load-more paging.
 */
package com.valmelia.housekeeping.user.ui.view.partner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IncomeRecord;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecord,BaseViewHolder> implements LoadMoreModule {
    public IncomeRecordAdapter() {
        super(R.layout.income_record_item_view);
    }

    /**
     * Called for each bound row. The title is the same fixed commission-income label on every row.
     * The date and the formatted amount come from the record.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncomeRecord incomeRecord) {
        baseViewHolder.setText(R.id.addressTitle,"佣金收入");
        baseViewHolder.setText(R.id.date_time,incomeRecord.getCreateDate());
        baseViewHolder.setText(R.id.amount, StringUtils.moneyFormat(incomeRecord.getValue()));
    }
}
