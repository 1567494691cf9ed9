/*
 * Binds the comment rows of a circle post into one layout: avatar, user name, date, content, like
 * count and icon, and a reply count link. Taps on the reply link and on the like view are
 * registered as child clicks, and load-more paging is enabled through LoadMoreModule.
 */
package com.valmelia.housekeeping.user.ui.view.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CircleComment;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder> implements LoadMoreModule {


    public CircleCommentAdapter() {
        super(R.layout.circle_comment_item_view);
        // The child click listener tells these two apart by view id, so one handler can open
        // replies or toggle a like.
        addChildClickViewIds(R.id.lookReply, R.id.support);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleComment comment) {
        Glide.with(getContext()).load(comment.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.displayName, comment.getUserName());
        holder.setText(R.id.createDate, comment.getCreateDate());
        holder.setText(R.id.content, comment.getContent());
        holder.setText(R.id.likeNumber, String.valueOf(comment.getLikeCount()));
        // A like value of 1 shows the checked icon; any other value shows the normal one.
        if (comment.getLike() == 1) {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_normal);
        }
        // Builds the reply link label from the comment count, so 3 gives "共3条回复>".
        holder.setText(R.id.lookReply, "共" + comment.getCommentCount() + "条回复>");
    }
}
