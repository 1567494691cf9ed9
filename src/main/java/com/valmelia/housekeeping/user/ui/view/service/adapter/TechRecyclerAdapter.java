/*
 * Binds technician cards showing avatar, name, gender, verification badge, star rating, review
 * count, good-review percentage, description, shop name and distance, plus a checkbox for the one
 * at checkedIndex. Avatar taps arrive as child clicks, apart from the row click. setCheckedIndex
 * rebinds every row so only the newly picked card shows its checkbox.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.willy.ratingbar.ScaleRatingBar;

public class TechRecyclerAdapter extends BaseQuickAdapter<Tech, BaseViewHolder> {

    private int checkedIndex = -1;

    public TechRecyclerAdapter() {
        super(R.layout.service_detail_choose_tech_recycler_item_view);
        // Registers the avatar so the library routes its taps to the child-click listener instead
        // of treating them only as a row click.
        addChildClickViewIds(R.id.techAvatar);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tech tech) {
        Glide.with(getContext())
                .load(tech.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.techAvatar));

        // 用户名称
        holder.setText(R.id.username, tech.getUserName());

        // 性别
        if (tech.getSex() == 1) {
            holder.setText(R.id.gender, "男");
        } else if (tech.getSex() == 2) {
            holder.setText(R.id.gender, "女");
        } else {
            // Any value other than 1 (male) or 2 (female) falls back to an unknown-gender label.
            holder.setText(R.id.gender, "性别未知");
        }

        // 实名认证
        holder.setGone(R.id.isRealName, tech.getAuditStatus() != 1);

        // 评星
        ScaleRatingBar ratingBar = holder.getView(R.id.commentRatingBar);
        ratingBar.setRating(tech.getScore());

        // 评价数
        holder.setText(R.id.commentNumber, "评价" + tech.getPercent() + "条");

        // The same fallback applies here: a zero divisor shows 100%. Otherwise 9 and 10 give 900 /
        // 10 = 90%.
        if (tech.getPercent() == 0) {
            holder.setText(R.id.goodCommentPercent, "好评" + 100 + "%");
        } else {
            holder.setText(R.id.goodCommentPercent, "好评" + (tech.getFavorablePercent() * 100 / tech.getPercent()) + "%");
        }

        holder.setText(R.id.dese, tech.getDescription());
        holder.setText(R.id.shopName, tech.getShopName());

        // 设置距离
        if (tech.getDistance() >= 1000) {
            // Values of 1000 or more are divided by 1000 and labelled km, so 3000 becomes 3 in
            // kilometres. Anything smaller is shown as metres unchanged.
            holder.setText(R.id.distance, tech.getDistance() / 1000 + "km");
        } else {
            holder.setText(R.id.distance, tech.getDistance() + "m");
        }

        // 选择
        holder.setVisible(R.id.checkbox, checkedIndex == holder.getBindingAdapterPosition());
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
