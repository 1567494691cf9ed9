/*
 * Binds each nearby technician record to one list row: avatar loaded through Glide with a gray
 * placeholder, name, skill tags, score on the rating bar, review count, a favorable-review
 * percentage, description, shop name and a distance string.
 */
package com.valmelia.housekeeping.user.ui.view.tech.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.willy.ratingbar.ScaleRatingBar;

public class NearlyTechnicianAdapter extends BaseQuickAdapter<Tech, BaseViewHolder> {

    public NearlyTechnicianAdapter() {
        super(R.layout.nearly_technician_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tech item) {
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.username, item.getUserName());
        holder.setText(R.id.job, item.getSkillTags());
        ((ScaleRatingBar) holder.getView(R.id.commentRatingBar)).setRating(item.getScore());
        holder.setText(R.id.commentNumber, "评价" + item.getPercent() + "条");
        // A count of zero shows 100% without dividing, which keeps the division below from
        // dividing by zero.
        if (item.getPercent() == 0) {
            holder.setText(R.id.goodCommentPercent, "好评" + "100%");
        } else {
            // Multiplying by 100 before dividing keeps the percentage whole-number sized, so 7
            // favorable out of 8 gives 700 / 8.
            holder.setText(R.id.goodCommentPercent, "好评" + item.getFavorablePercent() * 100 / item.getPercent() + "%");
        }
        holder.setText(R.id.desc, item.getDescription());
        holder.setText(R.id.shopName, item.getShopName());
        // The distance is shown in meters below 1000 and in kilometers from 1000 up, so 1500
        // becomes 1500 / 1000f = 1.5km and 850 stays 850m.
        if (item.getDistance() >= 1000) {
            holder.setText(R.id.distance, item.getDistance() / 1000f + "km");
        } else {
            holder.setText(R.id.distance, item.getDistance() + "m");
        }
    }
}
