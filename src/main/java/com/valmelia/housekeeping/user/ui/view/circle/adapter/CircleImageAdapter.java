/*
 * Shows one image per row from a URL string through Glide, with a placeholder drawable while it
 * loads; the circle adapters use it as the nested grid of a post's pictures.
 */
package com.valmelia.housekeeping.user.ui.view.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

public class CircleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CircleImageAdapter() {
        super(R.layout.circle_image_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String resPath) {
        Glide.with(getContext()).load(resPath).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.commentImage));
    }
}
