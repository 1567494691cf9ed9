/*
 * Binds image URL strings into a list. Glide loads each one into the commentImage view and shows a
 * placeholder drawable until the image arrives.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImageAdapter() {
        super(R.layout.comment_image_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The request is tied to the adapter's context, so Glide follows that context's lifecycle.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.commentImage));
    }
}
