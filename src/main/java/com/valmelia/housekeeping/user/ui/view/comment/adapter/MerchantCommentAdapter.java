/*
 * Binds each ServiceComment into a full review card: reviewer avatar and name, a reformatted time
 * with the service name, a star rating, comma-separated tags in a flow layout, a three-column
 * image grid, the merchant and worker line, and reply and like counts with a like icon. Taps on
 * the like view are delivered through the library's child-click mechanism registered in the
 * constructor. Taps on a comment image go to the optional OnCircleImageClickListener with both the
 * card's position and the image's index. Each bind builds new tag and image adapters, so nothing
 * from a recycled row carries over.
 */
package com.valmelia.housekeeping.user.ui.view.comment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.user.ui.view.service.adapter.CommentImageAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MerchantCommentAdapter extends BaseQuickAdapter<ServiceComment, BaseViewHolder> implements LoadMoreModule {
    /**
     * Optional receiver for image taps; while it is null, tapping a comment image does nothing.
     */
    private OnCircleImageClickListener onCircleImageClickListener;

    public MerchantCommentAdapter() {
        super(R.layout.merchant_comment_item_view);
        // Registers likeView so a tap on it reaches the item-child click listener the owning
        // screen sets on this adapter, rather than counting as a whole-row click.
        addChildClickViewIds(R.id.likeView);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceComment serviceComment) {
        Glide.with(getContext())
                .load(serviceComment.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.displayName, serviceComment.getDisplayName());
        // Reformats createDate by parsing it with dateSdf and printing it with mmddhhmmSdf; if
        // that throws for any reason, including a null date, the raw string is shown instead, and
        // either way the service name follows a slash.
        try {
            holder.setText(R.id.timeAndService,
                    DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(serviceComment.getCreateDate())) + "/" + serviceComment.getServiceName());
        } catch (Exception e) {
            holder.setText(R.id.timeAndService, serviceComment.getCreateDate() + "/" + serviceComment.getServiceName());
        }

        ((ScaleRatingBar) holder.getView(R.id.commentRatingBar)).setRating(serviceComment.getScore());

        TagFlowLayout skillTagFl = (TagFlowLayout) holder.getView(R.id.skillTagFl);
        // A null or empty tags string leaves the list empty, so the flow layout shows no tags;
        // otherwise the string is split on commas by StringUtils.split, one tag per piece.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(serviceComment.getTags())) {
            list.addAll(StringUtils.split(serviceComment.getTags(), ","));
        }
        skillTagFl.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflating against skillTagFl with attachToRoot false gives the tag the parent's
                // layout params without attaching it to the parent.
                TextView tv = (TextView) LayoutInflater.from(MerchantCommentAdapter.this.getContext()).inflate(R.layout.comment_skill_tag_item_view, skillTagFl, false);
                tv.setText(text);
                return tv;
            }
        });

        holder.setText(R.id.commentContent, serviceComment.getContent());

        RecyclerView imageRecyclerView = holder.getView(R.id.commentImageRv);
        // A fresh three-column grid and image adapter are set on every bind, so a recycled holder
        // never shows the previous comment's images.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CommentImageAdapter imageAdapter = new CommentImageAdapter();
        if (!TextUtils.isEmpty(serviceComment.getImageUrl())) {
            // String.split drops trailing empty pieces, so "u1,u2," gives two images; a null or
            // empty imageUrl leaves the grid empty.
            imageAdapter.addData(Arrays.asList(serviceComment.getImageUrl().split(",")));
        }
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getBindingAdapterPosition is read at tap time, so the listener gets the card's
                // current position rather than the one it had when bound; position is the image's
                // index within this comment.
                if (onCircleImageClickListener != null) {
                    onCircleImageClickListener.onImageClick(holder.getBindingAdapterPosition(), position);
                }
            }
        });
        imageRecyclerView.setAdapter(imageAdapter);

        // A shopId of 0 labels the merchant with the self_merchant string; any other id uses the
        // shop name, and in both cases the worker's name follows a middle dot.
        if (serviceComment.getShopId() == 0) {
            holder.setText(R.id.merchantInfo, getContext().getResources().getString(R.string.self_merchant) + "·" + serviceComment.getWorkUserName());
        } else {
            holder.setText(R.id.merchantInfo, serviceComment.getShopName() + "·" + serviceComment.getWorkUserName());
        }

        holder.setText(R.id.commentNumber, String.valueOf(serviceComment.getComments()));
        holder.setText(R.id.likeNumber, String.valueOf(serviceComment.getLikeCount()));
        // Only an isLike value of 1 shows the checked icon; every other value shows the normal
        // one.
        if (serviceComment.getIsLike() == 1) {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.likeIcon, R.mipmap.ic_comment_support_normal);
        }
    }


    public void setOnCircleImageClickListener(OnCircleImageClickListener onCircleImageClickListener) {
        this.onCircleImageClickListener = onCircleImageClickListener;
    }
}
