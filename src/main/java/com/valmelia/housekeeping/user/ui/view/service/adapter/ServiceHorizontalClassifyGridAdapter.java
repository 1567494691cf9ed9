/*
 * Binds category entries as icon-and-name cells from its own item layout, highlighting the
 * position equal to checkedIndex. The highlighted cell gets a 50dp icon, a green border, bold
 * green text and the selected image. All other cells get a 40dp icon, a transparent border, grey
 * normal-weight text and the default image. setCheckedIndex stores a new position and rebinds
 * every cell, so the highlight moves in one step.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.ui.widget.roundview.RoundImageView;
import com.valmelia.housekeeping.user.ui.widget.roundview.helper.RoundImageViewHelper;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

public class ServiceHorizontalClassifyGridAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * Starts at -1, which no binding position can equal, so nothing is highlighted at first.
     */
    private int checkedIndex = -1;

    public ServiceHorizontalClassifyGridAdapter() {
        super(R.layout.service_horizontal_classify_grid_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMenu homeMenu) {
        RoundImageView roundImageView = holder.getView(R.id.classifyIcon);
        TextView textView = holder.getView(R.id.className);

        textView.setText(homeMenu.getName());
        RoundImageViewHelper helper = roundImageView.getHelper();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roundImageView.getLayoutParams();

        // Each branch resets every visual property, so a recycled holder cannot carry the size,
        // border, boldness or image of a cell it displayed earlier.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            layoutParams.width = (int) DisplayUtils.dp2px(50);
            layoutParams.height = (int) DisplayUtils.dp2px(50);

            helper.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_2da655));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2da655));
            textView.getPaint().setFakeBoldText(true);

            // 设置图标
            Glide.with(getContext())
                    .load(homeMenu.getImgUrl())
                    .into(roundImageView);
        } else {
            // dp2px converts the density-independent size to pixels. The cast drops any fraction
            // before the value is written into the shared layout params object.
            layoutParams.width = (int) DisplayUtils.dp2px(40);
            layoutParams.height = (int) DisplayUtils.dp2px(40);

            helper.setBorderColor(ContextCompat.getColor(getContext(), R.color.transparent));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            textView.getPaint().setFakeBoldText(false);

            // 设置图标
            Glide.with(getContext())
                    .load(homeMenu.getDefaultImg())
                    .into(roundImageView);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // A full rebind is used because both the previously highlighted cell and the new one must
        // redraw, and convert decides each cell's look from checkedIndex alone.
        notifyDataSetChanged();
    }
}
