/*
 * Binds each emoji string from the list given to the constructor to the text view of one
 * item_view_emoji row, holding no other state.
 */
package com.valmelia.housekeeping.user.ui.view.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter(List<String> data) {
        super(R.layout.item_view_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}
