/*
 * Binds the home-screen menu entries from a HomeMenu list given at construction. Each cell loads
 * its icon URL with Glide and shows the entry's name.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    public HomeMenuAdapter(List<HomeMenu> data) {
        super(R.layout.home_menu_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        // Unlike the other menu adapters here, this one shows a placeholder drawable in the image
        // view until the icon arrives.
        Glide.with(getContext())
                .load(classify.getIconUrl())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.menuImage));
        holder.setText(R.id.menuText, classify.getName());
    }
}
