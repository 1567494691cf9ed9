/*
 * Binds the horizontal category chips in the coupon center, loading each icon with Glide and
 * highlighting only the item whose position matches checkedIndex. The screen sets the index on tap
 * or after loading and reads it back to know which category's coupons to request.
 */
package com.valmelia.housekeeping.user.ui.view.coupon.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class CouponClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    /**
     * -1 means nothing is checked, which holds until the screen picks an item.
     */
    private int checkedIndex = -1;

    public CouponClassifyAdapter() {
        super(R.layout.coupon_classify_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu item) {
        Glide.with(getContext())
                .load(item.getIconUrl())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.classifyIcon));
        holder.setText(R.id.className, item.getName());
        // Compares against the bound position, so the highlighted and normal styles are both set
        // explicitly and recycled views never keep a stale highlight.
        if (checkedIndex == holder.getBindingAdapterPosition()){
            holder.setTextColor(R.id.className, ContextCompat.getColor(getContext(), R.color.color_c5a481));
            holder.itemView.setBackgroundResource(R.drawable.house_clean_classify_checked_background);
        }else {
            holder.setTextColor(R.id.className, ContextCompat.getColor(getContext(), R.color.black));
            holder.itemView.setBackgroundResource(R.drawable.house_clean_classify_normal_background);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        // Rebinds every item, not just the new one, so the previously checked chip also returns to
        // its normal style.
        notifyDataSetChanged();
    }
}
