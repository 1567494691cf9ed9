/*
 * Binds a list of HomeMenu entries to rows that show each name. At most one row, the one whose
 * adapter position equals checkedIndex, is highlighted with a dot, bold primary-coloured text and
 * a white background.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class IntegralMallClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; the initial -1 means no row has been picked yet.
     */
    private int checkedIndex = -1;

    public IntegralMallClassifyAdapter() {
        super(R.layout.integral_mall_classify_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenu item) {
        TextView tv = helper.getView(R.id.className);

        tv.setText(item.getName());
        // Both branches set all four styles because row views are recycled, so a reused view must
        // not keep an earlier highlight.
        if (helper.getBindingAdapterPosition() == checkedIndex) {
            helper.setVisible(R.id.point, true);
            tv.getPaint().setFakeBoldText(true);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            helper.itemView.setBackgroundResource(R.color.white);
        } else {
            helper.setVisible(R.id.point, false);
            tv.getPaint().setFakeBoldText(false);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            helper.itemView.setBackgroundResource(R.color.transparent);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Rebinds every row so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
