/*
 * Shows the chosen remark images in a RecyclerView and, while fewer than mMaxChoose are held, one
 * extra add cell after them. getItemCount and getItemViewType both compare mList.size() with
 * mMaxChoose, so the add cell always sits at index mList.size(). Taps on a cell and on its delete
 * view go to the single OnItemClickListener, along with the cell's adapter position.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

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

/**
 * 下单备注图片适配器
 */
public class PlaceOrderRemarkImageAdapter extends RecyclerView.Adapter<PlaceOrderRemarkImageAdapter.ViewHolder> {

    /**
     * View type codes: getItemViewType picks one for each position, and onCreateViewHolder
     * inflates the matching layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    private Context mContext;
    private List<LocalMedia> mList;
    /**
     * Upper bound on images. Once mList holds this many, the add cell is no longer counted or
     * shown.
     */
    private int mMaxChoose;
    private OnItemClickListener mOnItemClickListener;

    public PlaceOrderRemarkImageAdapter(Context context, List<LocalMedia> list, int maxChoose) {
        mContext = context;
        mList = list;
        mMaxChoose = maxChoose;
    }

    @Override
    public PlaceOrderRemarkImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        if (viewType == TYPE_ADD) {
            return new PlaceOrderRemarkImageAdapter.ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view_add, parent,
                            false));
        } else {
            return new PlaceOrderRemarkImageAdapter.ViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.service_place_order_remark_image_item_view, parent,
                            false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add cell, and only while the list is below
        // the cap. For example, cap 3 with 2 images makes position 2 TYPE_ADD.
        if (position == mList.size() && mList.size() < mMaxChoose) {
            return PlaceOrderRemarkImageAdapter.TYPE_ADD;
        }
        return PlaceOrderRemarkImageAdapter.TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(PlaceOrderRemarkImageAdapter.ViewHolder holder, int position) {
        //判断加号是否显示
        if (getItemViewType(position) != TYPE_ADD) {
            LocalMedia media = mList.get(position);

            // Cropped but uncompressed media uses the crop path, any compressed media uses the
            // compressed path, and everything else uses the original path.
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            Glide.with(mContext)
                    .load(path)
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.imageItem);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while under the cap. For example, cap 9 with 4 images
        // gives 5 items, and cap 9 with 9 images gives 9.
        return mList.size() < mMaxChoose ? mList.size() + 1 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageItem,deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);

            imageItem = itemView.findViewById(R.id.image_item);

            deleteIv = itemView.findViewById(R.id.delete);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getBindingAdapterPosition can return RecyclerView.NO_POSITION while the
                        // item is being removed, so listeners may receive -1.
                        mOnItemClickListener.onItemClick(getBindingAdapterPosition(),v);
                    }
                }
            });

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(),v);
                    }
                }
            });

        }

    }

    /**
     * Only one listener is held: a new call replaces it, and null stops callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View v);

        void onDeleteClick(int position, View v);
    }

}
