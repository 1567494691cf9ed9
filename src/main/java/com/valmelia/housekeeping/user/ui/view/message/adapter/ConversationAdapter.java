package com.valmelia.housekeeping.user.ui.view.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.utils.DateUtils;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    public ConversationAdapter() {
        super(R.layout.conversation_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMConversation item) {
        EMMessage lastMessage = item.getLastMessage();
        if(lastMessage != null) {
            String avatar = null, nickname = null;
            try {
                // Show the other party's avatar and nickname, carried as message attributes
                if(lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                    avatar = lastMessage.getStringAttribute("chat_attribute_avatar_from");
                    nickname = lastMessage.getStringAttribute("chat_attribute_nickname_from");
                } else if(lastMessage.direct() == EMMessage.Direct.SEND) {
                    avatar = lastMessage.getStringAttribute("chat_attribute_avatar_to");
                    nickname = lastMessage.getStringAttribute("chat_attribute_nickname_to");
                }
            } catch (HyphenateException e) {}


            Glide.with(getContext())
                    .load(avatar)
                    .placeholder(R.mipmap.ic_launcher_gray)
                    .into((ImageView) helper.getView(R.id.user_avatar));
            helper.setText(R.id.user_name, nickname);

            switch (lastMessage.getType()) {
                case TXT:
                    helper.setText(R.id.message_content, ((EMTextMessageBody)lastMessage.getBody()).getMessage());
                    break;
                case IMAGE:
                    helper.setText(R.id.message_content, "[图片]");
                    break;
                case VOICE:
                    helper.setText(R.id.message_content, "[语音]");
                    break;
                case VIDEO:
                    helper.setText(R.id.message_content, "[视频]");
            }
            helper.setVisible(R.id.unread_point, item.getUnreadMsgCount() > 0);
            helper.setText(R.id.time, DateUtils.emchatTimeFormat(lastMessage.getMsgTime()));
        }

    }
}
