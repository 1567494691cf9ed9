/*
 * Shows each Tech only as its avatar, loaded by Glide into techAvatar with a gray launcher icon as
 * the placeholder while the image loads.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;

public class MerchantSupportTechAdapter extends BaseQuickAdapter<Tech, BaseViewHolder> {

    public MerchantSupportTechAdapter() {
        super(R.layout.merchant_support_tech_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tech item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.techAvatar));
    }
}
