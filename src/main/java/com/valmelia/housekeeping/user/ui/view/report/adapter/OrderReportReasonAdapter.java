/*
 * Binds each report reason row: its name, plus a checkbox image chosen from the item's isChecked
 * flag. The checked state lives only in the ReportReason item, so a change shows up only after
 * that row is rebound.
 */
package com.valmelia.housekeeping.user.ui.view.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ReportReason;

/**
 * 订单举报原因列表适配器
 */
public class OrderReportReasonAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {
    public OrderReportReasonAdapter() {
        super(R.layout.order_service_report_reason_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReason item) {
        helper.setText(R.id.reason, item.getName());
        if (item.isChecked()) {
            helper.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox);
        } else {
            helper.setImageResource(R.id.checkbox, R.mipmap.ic_search_address_poi_checkbox_normal);
        }
    }

}
