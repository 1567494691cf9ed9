/*
 * Lists withdrawal requests with their creation time, formatted amount and a status label. The
 * rejection reason is shown only for rejected requests that carry a remark.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CashOut;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class HelpWithdrawRecordAdapter extends BaseQuickAdapter<CashOut, BaseViewHolder>
            implements LoadMoreModule {

    public HelpWithdrawRecordAdapter() {
        super(R.layout.withdraw_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashOut item) {
        holder.setText(R.id.addressTitle, "申请提现");
        holder.setText(R.id.date_time, item.getCreateDate());
        holder.setText(R.id.amount, StringUtils.moneyFormat(item.getValue()));
        // A status outside 0–3 leaves the status text as it was.
        holder.setGone(R.id.reason, true);
        switch (item.getStatus()) {

            case 0: //审核中
                holder.setText(R.id.status, "审核中");
                break;

            case 1: //通过
                holder.setText(R.id.status, "已通过");
                break;

            case 2: //未通过
                holder.setText(R.id.status, "未通过");
                // The reason line is shown only when the remark is non-empty. It is hidden before
                // the switch for every other status.
                holder.setGone(R.id.reason, TextUtils.isEmpty(item.getRemark()));
                holder.setText(R.id.reason, "拒绝原因：" + item.getRemark());
                break;

            case 3: //入账
                holder.setText(R.id.status, "已入账");
                break;
        }
    }
}
