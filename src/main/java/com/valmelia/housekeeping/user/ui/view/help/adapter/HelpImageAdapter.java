/*
 * Shows each image URL string as one cell, with a grey launcher icon standing in until Glide has
 * loaded the picture.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

public class HelpImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HelpImageAdapter() {
        super(R.layout.help_image_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.image));
    }
}
