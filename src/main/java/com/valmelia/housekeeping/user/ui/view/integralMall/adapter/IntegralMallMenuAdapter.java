/*
 * Binds HomeMenu entries to tiles with a round icon loaded from its URL through Glide and a name.
 * The tile at checkedIndex gets a primary-coloured border on its RoundImageView, and every other
 * tile gets a transparent one.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.helper.RoundImageViewHelper;

public class IntegralMallMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * Adapter position of the selected tile; the initial -1 means no tile has been picked yet.
     */
    private int checkedIndex = -1;

    public IntegralMallMenuAdapter() {
        super(R.layout.integral_mall_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu item) {
        RoundImageView classifyIconTv = holder.getView(R.id.classifyIcon);
        Glide.with(getContext()).load(item.getIconUrl()).into(classifyIconTv);
        TextView classifyNameTv = holder.getView(R.id.className);
        classifyNameTv.setText(item.getName());
        RoundImageViewHelper helper = classifyIconTv.getHelper();
        // The transparent branch is needed because a recycled view would otherwise keep a previous
        // tile's coloured border.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            helper.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setBorderColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Rebinds every tile so that both the newly selected border and the previously selected
        // border are redrawn.
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
