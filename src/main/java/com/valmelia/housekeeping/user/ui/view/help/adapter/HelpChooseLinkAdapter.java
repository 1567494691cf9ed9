/*
 * Lists help requests as a cover image and a title, with paged loading through LoadMoreModule.
 * Each row has a choose button, and taps on it reach the host through the base adapter's
 * child-click listener.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpVo;

public class HelpChooseLinkAdapter extends BaseQuickAdapter<HelpVo, BaseViewHolder> implements LoadMoreModule {

    public HelpChooseLinkAdapter() {
        super(R.layout.help_choose_link_item_view);
        addChildClickViewIds(R.id.choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpVo item) {
        Glide.with(getContext()).load(item.getCoverPic()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());
    }

}
