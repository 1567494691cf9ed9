/*
 * Binds categories for a vertical list, each showing a name and an icon. The position equal to
 * checkedIndex gets the accent text colour, the checked background and the selected image. Every
 * other position gets black text, the normal background and the default image. setCheckedIndex
 * stores the new position and rebinds every row, so the previous selection is cleared as the new
 * one is drawn.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class ServiceVerticalClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * Starts at -1, which no binding position equals, so no category is checked until
     * setCheckedIndex runs.
     */
    private int checkedIndex = -1;

    public ServiceVerticalClassifyAdapter() {
        super(R.layout.service_vertical_classify_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMenu classify) {
        holder.setText(R.id.className, classify.getName());

        // Both branches reset colour, background and image, so a recycled holder never keeps the
        // checked look of another position.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            holder.setTextColor(R.id.className, ContextCompat.getColor(getContext(), R.color.color_c5a481));
            holder.itemView.setBackgroundResource(R.drawable.house_clean_classify_checked_background);

            Glide.with(getContext())
                    .load(classify.getImgUrl())
                    .into((ImageView) holder.getView(R.id.classifyIcon));
        } else {
            holder.setTextColor(R.id.className, ContextCompat.getColor(getContext(), R.color.black));
            holder.itemView.setBackgroundResource(R.drawable.house_clean_classify_normal_background);

            Glide.with(getContext())
                    .load(classify.getDefaultImg())
                    .into((ImageView) holder.getView(R.id.classifyIcon));
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
