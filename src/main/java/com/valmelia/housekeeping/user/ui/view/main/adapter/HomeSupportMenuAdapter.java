/*
 * Binds a menu cell from a HomeMenu but takes the image from getArriveImg rather than from the
 * icon URL the other menu adapters use. The name fills the label, and the data is set after
 * construction.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class HomeSupportMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    public HomeSupportMenuAdapter() {
        super(R.layout.home_support_menu_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        Glide.with(getContext()).load(classify.getArriveImg()).into((ImageView) holder.getView(R.id.menuImage));
        holder.setText(R.id.menuText, classify.getName());
    }
}
