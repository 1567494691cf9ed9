/*
 * Shows preset donation amounts in yuan and highlights at most one selected entry. The selection
 * is a single index held by the adapter: setCheckedIndex stores it and rebinds every row. convert
 * then styles each row as selected or unselected by comparing the row's position with that index,
 * and the host reads the choice back with getCheckedIndex.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundRelativeLayout;

public class HelpDonateAmountAdapter extends BaseQuickAdapter<Integer, HelpDonateAmountAdapter.ViewHolder> {

    /**
     * -1 means nothing is selected, so no row position matches and every row is drawn in the
     * normal style.
     */
    private int checkedIndex = -1;

    public HelpDonateAmountAdapter() {
        super(R.layout.help_donate_amount_item_view);
    }

    @Override
    protected void convert(ViewHolder helper, Integer item) {
        helper.setText(R.id.amount, item + "元");

        // The position comes from the binding adapter so that it matches the index the host passes
        // in. The selected style is a light background, a brown border, bold brown text and a
        // visible check mark.
        if (checkedIndex == helper.getBindingAdapterPosition()) {
            helper.itemView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.color_fffaf2));
            helper.itemView.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_ad5c2b));
            helper.amountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ad5c2b));
            helper.amountTv.getPaint().setFakeBoldText(true);
            helper.setVisible(R.id.check, true);
        } else {
            // Every property set in the selected branch is reset here, because a recycled holder
            // may last have been drawn as selected.
            helper.itemView.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
            helper.itemView.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.color_dddddd));
            helper.amountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
            helper.amountTv.getPaint().setFakeBoldText(false);
            helper.setVisible(R.id.check, false);
        }
    }

    public void setCheckedIndex(int position) {
        checkedIndex = position;
        // A full refresh is needed so that the previously selected row is redrawn as unselected,
        // not just the new row highlighted.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public static class ViewHolder extends BaseViewHolder {

        /**
         * This field hides the inherited itemView, so helper.itemView in convert refers to the
         * RoundRelativeLayout found by R.id.itemView, not necessarily the row's root view.
         */
        RoundRelativeLayout itemView;
        TextView amountTv;

        public ViewHolder(View view) {
            super(view);
            itemView = view.findViewById(R.id.itemView);
            amountTv = view.findViewById(R.id.amount);
        }
    }

}
