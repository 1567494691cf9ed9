/*
 * Renders reply rows for a comment list: each ServiceComment fills one
 * merchant_comment_reply_item_view with its avatar, display name, content and creation time.
 * Implementing LoadMoreModule lets the owning screen attach the BaseQuickAdapter library's
 * load-more footer and append further pages.
 */
package com.valmelia.housekeeping.user.ui.view.comment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceComment;

public class CommentReplyAdapter extends BaseQuickAdapter<ServiceComment, BaseViewHolder> implements LoadMoreModule {
    public CommentReplyAdapter() {
        super(R.layout.merchant_comment_reply_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceComment serviceComment) {
        // The gray launcher icon is shown while the avatar image loads.
        Glide.with(getContext())
                .load(serviceComment.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.userAvatar));
        holder.setText(R.id.displayName, serviceComment.getDisplayName());
        holder.setText(R.id.content, serviceComment.getContent());
        // The creation date is shown exactly as received, with no reformatting.
        holder.setText(R.id.time, serviceComment.getCreateDate());
    }
}
