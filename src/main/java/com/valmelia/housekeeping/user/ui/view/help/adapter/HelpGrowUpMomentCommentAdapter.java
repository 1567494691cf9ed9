/*
 * Binds replies under a timeline post: avatar, name, text and a formatted date. A row opens a
 * left-swipe delete menu only when the adapter was built with deletion allowed and the reply's uid
 * matches the current user id from UserUtils. Taps on the delete button go to the owner's
 * child-click listener.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.DynamicReplyVo;
import com.valmelia.housekeeping.user.ui.widget.EasySwipeMenuLayout;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class HelpGrowUpMomentCommentAdapter extends BaseQuickAdapter<DynamicReplyVo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction; false turns swipe-to-delete off for every row in the list.
     */
    private final boolean isCanDelete;

    public HelpGrowUpMomentCommentAdapter(boolean isCanDelete) {
        super(R.layout.help_grow_up_moment_comment_item_view);
        addChildClickViewIds(R.id.delete);
        this.isCanDelete = isCanDelete;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicReplyVo item) {
        // Only the author's own comments can be swiped open for deletion
        EasySwipeMenuLayout menuLayout = helper.getView(R.id.menuLayout);
        // Recomputed on every bind so a recycled row never keeps the swipe state of a reply by
        // another user.
        menuLayout.setCanLeftSwipe(isCanDelete && UserUtils.getInstance().getUserId() == item.getUid());
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.nickname, item.getDisplayName());
        helper.setText(R.id.content, item.getContent());
        // The stored creation date is passed through DateUtils.emchatTimeFormat rather than shown
        // raw.
        helper.setText(R.id.date, DateUtils.emchatTimeFormat(item.getCreateDate()));
    }
}
