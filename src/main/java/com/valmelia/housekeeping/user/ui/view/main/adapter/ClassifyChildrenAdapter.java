/*
 * Binds one subcategory cell for the grids that ClassifyAdapter nests inside each row. Glide loads
 * the icon URL into the image view and the name fills the label. The adapter starts empty and is
 * filled after construction.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class ClassifyChildrenAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    public ClassifyChildrenAdapter() {
        super(R.layout.classify_child_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        Glide.with(getContext()).load(classify.getIconUrl()).into((ImageView) holder.getView(R.id.classifyIcon));
        holder.setText(R.id.classifyName, classify.getName());
    }
}
