/*
 * Binds the current user's own circle posts into one layout. Besides the address, content, media
 * and like fields the feed shows, it adds a review-status panel and a refusal reason. Status 0, 1
 * and 2 each show exactly one of the waiting, refused and operation views and hide the other two.
 * Media is chosen by sourceType, as in the feed: comma-separated image URLs go into a nested
 * three-column grid, or a video thumbnail is shown. Image taps go to the listener set through
 * setOnCircleImageClickListener.
 */
package com.valmelia.housekeeping.user.ui.view.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.component.PrepareView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Circle;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.ui.widget.expandabletext.ExpandableTextView;

import java.util.Arrays;

public class MyCircleAdapter extends BaseQuickAdapter<Circle, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until the setter is called; while it is null, image taps are dropped.
     */
    private OnCircleImageClickListener onCircleImageClickListener;

    public MyCircleAdapter() {
        super(R.layout.circle_my_item_view);
        // Child clicks reach the adapter's child click listener with the view, so one handler can
        // tell a delete tap from a play or like tap.
        addChildClickViewIds(R.id.delete, R.id.playerContainer, R.id.support);
    }

    @Override
    protected void convert(BaseViewHolder holder, Circle circle) {
        Glide.with(getContext()).load(circle.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.username, circle.getDisplayName());

        // Under 1000 the distance is shown in metres, so 350 gives "address 350m". At 1000 or more
        // it is divided by 1000 and shown in km. Zero or negative shows the address alone.
        if (circle.getDistance() > 0 && circle.getDistance() < 1000) {
            holder.setText(R.id.addressAndDistance, circle.getAddress() + " " + circle.getDistance() + "m");
        } else if (circle.getDistance() >= 1000) {
            holder.setText(R.id.addressAndDistance, circle.getAddress() + " " + circle.getDistance() / 1000 + "km");
        } else {
            holder.setText(R.id.addressAndDistance, circle.getAddress());
        }

        // Each status case sets all three panels because rows are recycled. Status values other
        // than 0, 1 and 2 change none of the panels.
        switch (circle.getStatus()) {

            case 0:
                //待审核
                holder.setGone(R.id.waitVerify, false);
                holder.setGone(R.id.refuseView, true);
                holder.setGone(R.id.operateView, true);
                break;

            case 2:
                //未通过
                holder.setGone(R.id.waitVerify, true);
                holder.setGone(R.id.refuseView, false);
                holder.setGone(R.id.operateView, true);
                break;
            case 1:
                //通过
                holder.setGone(R.id.waitVerify, true);
                holder.setGone(R.id.refuseView, true);
                holder.setGone(R.id.operateView, false);
                break;
        }

        ((ExpandableTextView) holder.getView(R.id.circleContent)).setContent(circle.getContent());
        RecyclerView imageRecyclerView = holder.getView(R.id.circleImageRv);
        View playerContainer = holder.getView(R.id.playerContainer);
        PrepareView prepareView = holder.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // Center-inside scaling keeps the whole thumbnail visible inside the preview instead of
        // cropping it.
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A null or empty URL hides both media containers. Every branch sets both visibilities, so
        // a recycled row cannot keep the previous post's media.
        if (!TextUtils.isEmpty(circle.getResUrl())) {
            if (circle.getSourceType() == 1) {
                imageRecyclerView.setVisibility(View.VISIBLE);
                playerContainer.setVisibility(View.GONE);
                // A new layout manager and image adapter are built on each bind, so a recycled row
                // carries none of its earlier images.
                imageRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
                // Splitting on commas turns "a.jpg,b.jpg" into two grid cells; String.split drops
                // trailing empty pieces.
                circleImageAdapter.addData(Arrays.asList(circle.getResUrl().split(",")));
                circleImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (onCircleImageClickListener != null) {
                            // The post position is read when the tap happens, so it matches the
                            // row's current place. The second argument is the tapped image's index
                            // within this post.
                            onCircleImageClickListener.onImageClick(holder.getBindingAdapterPosition(), position);
                        }
                    }
                });
                imageRecyclerView.setAdapter(circleImageAdapter);
            } else if (circle.getSourceType() == 2) {
                imageRecyclerView.setVisibility(View.GONE);
                playerContainer.setVisibility(View.VISIBLE);
                // For a video post, the resource URL itself is loaded into the preview thumbnail,
                // with a gray placeholder while it loads.
                Glide.with(getContext()).load(circle.getResUrl())
                        .placeholder(android.R.color.darker_gray)
                        .into(((ImageView) prepareView.findViewById(R.id.thumb)));
            } else {
                imageRecyclerView.setVisibility(View.GONE);
                playerContainer.setVisibility(View.GONE);
            }
        } else {
            imageRecyclerView.setVisibility(View.GONE);
            playerContainer.setVisibility(View.GONE);
        }
        holder.setText(R.id.createDate, circle.getCreateDate());
        holder.setText(R.id.commentNumber, String.valueOf(circle.getCommentCount()));
        holder.setText(R.id.likeNumber, String.valueOf(circle.getLikeCount()));
        // The refusal reason text is set for every status, not only for status 2.
        holder.setText(R.id.refuseReason, circle.getRefuseReason());
        // A like value of 1 shows the checked icon; any other value shows the normal one.
        if (circle.getLike() == 1) {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_normal);
        }
    }

    public void setOnCircleImageClickListener(OnCircleImageClickListener onCircleImageClickListener) {
        this.onCircleImageClickListener = onCircleImageClickListener;
    }
}
