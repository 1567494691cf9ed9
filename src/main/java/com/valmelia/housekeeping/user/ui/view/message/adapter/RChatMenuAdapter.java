/*
 * Shows chat menu entries as item_view_chat_menu rows, each filled with the entry's image resource
 * and its name; the list handed to the constructor becomes the adapter's data.
 */
package com.valmelia.housekeeping.user.ui.view.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ChatMenu;

import java.util.List;

public class RChatMenuAdapter extends BaseQuickAdapter<ChatMenu, BaseViewHolder> {

    public RChatMenuAdapter(List<ChatMenu> data) {
        super(R.layout.item_view_chat_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMenu item) {
        helper.setImageResource(R.id.menu_icon, item.getImageResId());
        helper.setText(R.id.menu_name, item.getName());
    }
}
