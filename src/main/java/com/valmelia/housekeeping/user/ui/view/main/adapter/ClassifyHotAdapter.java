/*
 * Binds a hot-category cell from a HomeMenu: Glide loads the icon URL and the name fills the
 * label. It has its own item layout but reuses the same view ids as the subcategory cells, and its
 * data is supplied after construction.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

public class ClassifyHotAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    public ClassifyHotAdapter() {
        super(R.layout.classify_hot_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        Glide.with(getContext()).load(classify.getIconUrl()).into((ImageView) holder.getView(R.id.classifyIcon));
        holder.setText(R.id.classifyName, classify.getName());
    }
}
