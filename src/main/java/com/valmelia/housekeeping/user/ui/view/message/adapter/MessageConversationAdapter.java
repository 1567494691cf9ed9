/*
 * Declares a string-typed list adapter that inflates message_conversation_item_view per row; its
 * constructor passes no data, so rows appear only once a list is set on the base adapter.
 */
package com.valmelia.housekeeping.user.ui.view.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

public class MessageConversationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageConversationAdapter() {
        super(R.layout.message_conversation_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
