/*
 * Lists system notices as system_message_item_view rows showing title, content and creation date.
 * Implementing LoadMoreModule lets the base adapter attach its load-more feature for further
 * pages.
 */
package com.valmelia.housekeeping.user.ui.view.message.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.SystemNotice;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemNotice, BaseViewHolder> implements LoadMoreModule {

    public SystemMessageAdapter() {
        super(R.layout.system_message_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNotice item) {
        helper.setText(R.id.title, item.getTitle());
        // Content is parsed as HTML, so markup in a notice body shows as styled text rather than
        // raw tags.
        helper.setText(R.id.content, Html.fromHtml(item.getContent()));
        helper.setText(R.id.date, item.getCreateDate());
    }

}
