/*
 * Binds each followed tech into a follow_tech_item_view row and keeps track of one highlighted
 * row, whose maskView is made visible. deleteFollow and maskView are registered as child-click
 * views so the fragment's child listener receives their taps.
 */
package com.valmelia.housekeeping.user.ui.view.follow.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.willy.ratingbar.ScaleRatingBar;

public class FollowTechAdapter extends BaseQuickAdapter<Tech, BaseViewHolder> {

    /**
     * Position of the row that shows its mask. The initial value, -1, matches no row.
     */
    private int checkedIndex = -1;

    public FollowTechAdapter() {
        super(R.layout.follow_tech_item_view);
        addChildClickViewIds(R.id.deleteFollow, R.id.maskView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tech tech) {
        holder.setVisible(R.id.maskView, checkedIndex == holder.getBindingAdapterPosition());

        Glide.with(getContext()).load(tech.getAvatar()).placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.techAvatar));
        holder.setText(R.id.username, tech.getUserName());
        holder.setText(R.id.major, tech.getSkillTags());
        ScaleRatingBar ratingBar = holder.getView(R.id.commentRatingBar);
        ratingBar.setRating(tech.getScore());
        holder.setText(R.id.commentNumber, "评价"+tech.getPercent()+"条");
        // With zero reviews the text reads 100% and no division happens; otherwise it is favorable
        // reviews over the total, so 9 of 10 gives 90.
        if(tech.getPercent() == 0){
            holder.setText(R.id.goodCommentPercent, "好评100%");
        }else {
            holder.setText(R.id.goodCommentPercent, "好评"+tech.getFavorablePercent()*100/tech.getPercent() + "%");
        }
        holder.setText(R.id.desc, tech.getDescription());
        holder.setText(R.id.shopName, tech.getShopName());

        // Distances of 1000 and above switch to kilometres, so 1500 is shown as 1.5km.
        if(tech.getDistance() >= 1000){
            holder.setText(R.id.distance, tech.getDistance()/1000f+"km");
        }else{
            holder.setText(R.id.distance, tech.getDistance()+"m");
        }
    }

    /**
     * Redraws every row, because both the previously highlighted row and the new one must update
     * their mask.
     */
    public void setCheckedIndex(int position){
        checkedIndex = position;
        notifyDataSetChanged();
    }
}
