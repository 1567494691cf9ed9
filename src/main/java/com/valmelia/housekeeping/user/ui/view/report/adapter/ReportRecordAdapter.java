/*
 * Binds one report record row from a Report: the shop name, a status label, the service type, the
 * formatted price, the creation date and the content. It implements LoadMoreModule, which is what
 * gives the fragment getLoadMoreModule for paging.
 */
package com.valmelia.housekeeping.user.ui.view.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Report;
import com.valmelia.housekeeping.user.utils.StringUtils;

/**
 * 投诉举报记录列表
 */
public class ReportRecordAdapter extends BaseQuickAdapter<Report, BaseViewHolder> implements LoadMoreModule {
    public ReportRecordAdapter() {
        super(R.layout.report_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Report item) {
        // A shopId of 0 shows the self_merchant string instead of a shop name.
        if (item.getShopId() == 0) {
            helper.setText(R.id.shopName, R.string.self_merchant);
        } else {
            helper.setText(R.id.shopName, item.getShopName());
        }
        // Only status 1 shows the handled label; every other value shows unhandled.
        if (item.getStatus() == 1) {
            helper.setText(R.id.status, "已处理");
        } else {
            helper.setText(R.id.status, "未处理");
        }
        helper.setText(R.id.serviceName, item.getTypeName());
        helper.setText(R.id.price, StringUtils.moneyFormat(item.getPrice()));
        helper.setText(R.id.createDate, item.getCreateDate());
        helper.setText(R.id.content, item.getContent());
    }

}
