/*
 * Binds a MoreOption entry to a cell. The icon comes from a local resource id set with
 * setImageResource, with no network load, and the label is the option's name.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MoreOption;

public class MoreOptionAdapter extends BaseQuickAdapter<MoreOption, BaseViewHolder> {
    public MoreOptionAdapter() {
        super(R.layout.more_option_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreOption option) {
        holder.setImageResource(R.id.icon, option.getIcon());
        holder.setText(R.id.text, option.getName());
    }
}
