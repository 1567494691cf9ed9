/*
 * Binds withdrawal records into rows showing date, formatted amount and a status label, with
 * load-more support. The rows reuse the IncomeRecord bean.
 */
package com.valmelia.housekeeping.user.ui.view.partner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IncomeRecord;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class WithdrawRecordAdapter extends BaseQuickAdapter<IncomeRecord,BaseViewHolder> implements LoadMoreModule {
    public WithdrawRecordAdapter() {
        super(R.layout.withdraw_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncomeRecord withdrawRecord) {
        baseViewHolder.setText(R.id.date_time,withdrawRecord.getCreateDate());
        baseViewHolder.setText(R.id.amount, StringUtils.moneyFormat(withdrawRecord.getValue()));
        // Status codes map to labels: 0 under review, 1 approved, 2 rejected and 3 credited. Any
        // other value sets nothing, so the status view keeps its current text.
        switch (withdrawRecord.getStatus()){
            case 0:
                baseViewHolder.setText(R.id.status,"审核中");
                break;
            case 1:
                baseViewHolder.setText(R.id.status,"已通过");
                break;
            case 2:
                baseViewHolder.setText(R.id.status,"未通过");
                break;
            case 3:
                baseViewHolder.setText(R.id.status,"已入账");
                break;
        }

    }
}
