/*
 * Binds the replies under one parent comment, whose id is passed to the constructor. A reply whose
 * own parentId differs from that id, and that names a respondent, shows a reply label and the
 * respondent's name. Replies made directly to the parent hide both views. Taps on the content view
 * are registered as child clicks.
 */
package com.valmelia.housekeeping.user.ui.view.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CircleComment;

public class CircleCommentReplyAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder> implements LoadMoreModule {

    /**
     * Id of the comment this list belongs to, compared with each reply's parentId during binding.
     */
    private long parentId;

    public CircleCommentReplyAdapter(long parentId) {
        super(R.layout.circle_comment_reply_item_view);
        this.parentId = parentId;
        addChildClickViewIds(R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleComment circleComment) {
        Glide.with(getContext()).load(circleComment.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.displayName, circleComment.getUserName());
        // With parentId 10, a reply whose parentId is 25 and whose respondent name is set shows
        // the reply label. A reply with parentId 10, or with an empty respondent name, hides it.
        if (circleComment.getParentId() != parentId && !TextUtils.isEmpty(circleComment.getRespondentName())) {
            // setGone with false makes the view visible. Both views are set in each branch because
            // rows are recycled.
            holder.setGone(R.id.replyText, false);
            holder.setGone(R.id.replyName, false);
            holder.setText(R.id.replyName, circleComment.getRespondentName());
        } else {
            holder.setGone(R.id.replyText, true);
            holder.setGone(R.id.replyName, true);
        }
        holder.setText(R.id.createDate, circleComment.getCreateDate());
        holder.setText(R.id.content, circleComment.getContent());
    }
}
