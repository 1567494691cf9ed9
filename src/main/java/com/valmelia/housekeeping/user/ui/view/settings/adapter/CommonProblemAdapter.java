/*
 * List adapter that binds each SystemDictValue to one row of the problem-category layout.
 */
package com.valmelia.housekeeping.user.ui.view.settings.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SystemDictValue;

/**
 * 常见问题分类
 */
public class CommonProblemAdapter extends BaseQuickAdapter<SystemDictValue, BaseViewHolder> {

    public CommonProblemAdapter() {
        super(R.layout.common_problem_list_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemDictValue item) {
        // Only the value text is shown; no other field of the item is bound.
        holder.setText(R.id.title, item.getValue());
    }
}
