/*
 * Draws a vertical tracking timeline with one Logistics entry per row, showing its description and
 * time. Row 0 is the highlighted step. The connecting lines are coloured and hidden according to
 * each row's binding position and the data size.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Logistics;

public class OrderLogisticsAdapter extends BaseQuickAdapter<Logistics, BaseViewHolder> {

    public OrderLogisticsAdapter() {
        super(R.layout.order_logistics_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logistics item) {
        // Row 0 has no line above it. It gets a checked step point, a primary-coloured line below
        // it and primary-coloured text.
        if (helper.getBindingAdapterPosition() == 0) {
            //第一个Item高亮显示
            helper.setVisible(R.id.top_line, false);
            helper.setBackgroundResource(R.id.step_point, R.drawable.order_logistics_step_point_checked_background);
            helper.setBackgroundResource(R.id.bottom_line, R.color.colorPrimary);
            helper.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setVisible(R.id.top_line, true);
            helper.setBackgroundResource(R.id.step_point, R.drawable.order_logistics_step_point_normal_background);
            helper.setBackgroundResource(R.id.bottom_line, R.color.color_dddddd);

            // Row 1 colours its top line with the primary colour so it joins row 0's bottom line.
            // Rows from 2 on use grey.
            if (helper.getBindingAdapterPosition() == 1) {
                helper.setBackgroundResource(R.id.top_line, R.color.colorPrimary);
            } else {
                helper.setBackgroundResource(R.id.top_line, R.color.color_dddddd);
            }

            helper.setTextColor(R.id.desc, ContextCompat.getColor(getContext(), R.color.color_333333));
        }

        // The last row hides its bottom line. With a single entry, row 0 is also the last row, so
        // it shows neither line.
        if (helper.getBindingAdapterPosition() == (getData().size() - 1)) {
            helper.setVisible(R.id.bottom_line, false);
        } else {
            helper.setVisible(R.id.bottom_line, true);
        }
        helper.setText(R.id.desc, item.getDesc());
        helper.setText(R.id.time, item.getDateStr());
    }
}
