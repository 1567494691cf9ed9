/*
 * Shows the chosen remark images in a grid. While fewer than mMaxChoose images are chosen, a
 * trailing add tile with its own layout follows them. The list is the caller's object held by
 * reference, so the caller changes it and notifies the adapter. Taps on a tile or on its delete
 * icon go, with the binding position, to the single OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.valmelia.housekeeping.user.ui.view.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;

import java.util.List;

public class PlaceOrderRemarkImageAdapter extends RecyclerView.Adapter<PlaceOrderRemarkImageAdapter.ViewHolder> {

    //正常item
    public static final int TYPE_NORMAL = 1;
    //添加按钮类型item
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<LocalMedia> mList;
    //最大允许上传的图片数量
    private int mMaxChoose;

    public PlaceOrderRemarkImageAdapter(Context context,
                                        List<LocalMedia> mList,
                                        int mMaxChoose) {
        this.mContext = context;
        this.mList = mList;
        this.mMaxChoose = mMaxChoose;
    }

    /**
     * With mMaxChoose 3 and two images, position 2 is the add tile. With three images no extra
     * slot exists, so every position is normal.
     */
    @Override
    public int getItemViewType(int position) {
        //当前item的position为最后一个并且已选择的图片数量不足规定数量的时候，获得的类型type设置为TYPE_ADD
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {//布局文件不一样
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view_add,
                    parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add tile has nothing to bind, so only normal tiles load an image.
        if (getItemViewType(position) == TYPE_NORMAL) {
            LocalMedia media = mList.get(position);
            String path;
            // A crop without compression uses the crop path. Any compressed image, cropped or not,
            // uses the compressed path. Anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            Glide.with(mContext).load(path)
                    .placeholder(R.drawable.image_placeholder).into(holder.imageItem);

        }
    }

    /**
     * 若mList.size()已经达到了最大数量，就停止显示添加的按钮
     */
    @Override
    public int getItemCount() {
        // With a maximum of 3, two images give 3 items and three images also give 3. A maximum of
        // 0 or less never adds the tile.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem;
        //删除按钮，类型为添加的item上面没有删除按钮
        ImageView deleteIv;

        public ViewHolder(final View itemView) {
            super(itemView);
            imageItem = itemView.findViewById(R.id.image_item);
            deleteIv = itemView.findViewById(R.id.delete);

            // The position is read with getBindingAdapterPosition at click time, so it follows
            // inserts and removals. It can be RecyclerView.NO_POSITION while a change is pending.
            // On the add tile it equals the list size.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(), view);
                    }
                }
            });

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), view);
                    }
                }
            });
        }
    }

    /**
     * This stays null until setOnItemClickListener is called, and while it is null both click
     * handlers ignore taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //点击item
        void onItemClick(int position, View view);

        //点击x
        void onDeleteClick(int position, View view);
    }
}
