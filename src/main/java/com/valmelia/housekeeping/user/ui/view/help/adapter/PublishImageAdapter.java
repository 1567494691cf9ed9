/*
 * Backs an image picker grid for a post, where each data item is an image path or URL. In edit
 * mode, while fewer than count images exist, one extra "add" slot is appended after the images.
 * This slot has no data item, so getItemCount, getItemViewType and the multi-type delegate all
 * apply the same rule: the position equals the data size, the size is below count, and edit mode
 * is on. Clicks on an image, its delete button or the add slot go to a single listener, which
 * receives the row's current binding position.
 */
package com.valmelia.housekeeping.user.ui.view.help.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;

import java.util.List;
import java.util.Objects;

public class PublishImageAdapter extends BaseDelegateMultiAdapter<String, BaseViewHolder>
            implements DraggableModule {

    private OnPublishImageClickListener onPublishImageClickListener;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;
    /**
     * The maximum number of images. Once the data reaches it, the add slot disappears.
     */
    private final int count;
    /**
     * Starts in edit mode, so a new adapter shows delete buttons and the add slot.
     */
    private boolean isEditMode = true;

    public PublishImageAdapter(int count) {
        this.count = count;
        setMultiTypeDelegate(new BaseMultiTypeDelegate<String>() {
            @Override
            public int getItemType(List<? extends String> list, int i) {
                // This must match getItemViewType; otherwise the delegate would pick a layout that
                // does not match the view type.
                if (isEditMode && i == getData().size() && getData().size() < count) {
                    return TYPE_ADD;
                } else {
                    return TYPE_NORMAL;
                }
            }
        });
        // Each view type is paired with its layout here; the delegate's getItemType decides which
        // type a position gets.
        Objects.requireNonNull(getMultiTypeDelegate()).addItemType(TYPE_ADD, R.layout.publish_image_item_view_add)
        .addItemType(TYPE_NORMAL, R.layout.publish_image_item_view_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        switch (holder.getItemViewType()) {
            case TYPE_NORMAL:
                Glide.with(getContext())
                        .load(item)
                        .placeholder(R.color.color_dddddd)
                        .into((ImageView) holder.getView(R.id.image));
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after drag reordering or after a deletion.
                holder.getView(R.id.image).setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onImageClick(holder.getBindingAdapterPosition());
                    }
                });

                // The delete button is shown only in edit mode.
                holder.setGone(R.id.delete, !isEditMode);
                holder.getView(R.id.delete).setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onImageDeleteClick(holder.getBindingAdapterPosition());
                    }
                });
                break;
            case TYPE_ADD:
                // The add slot has no data item, so the whole row acts as the add button.
                holder.itemView.setOnClickListener(v -> {
                    if (onPublishImageClickListener != null) {
                        onPublishImageClickListener.onAddClick();
                    }
                });
                break;
        }
    }

    // In edit mode an extra "add" slot follows the images until the limit is reached
    @Override
    public int getItemCount() {
        return getData().size() < count && isEditMode ? getData().size() + 1 : getData().size();
    }

    @Override
    protected int getDefItemCount() {
        // Delegates to getItemCount so that the base adapter also counts the add slot.
        return getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with count 9 and 3 images there are 4 rows, and position 3 is the add slot;
        // with 9 images there are 9 rows and no add slot.
        if (isEditMode && position == getData().size() && getData().size() < count) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public String getItem(int position) {
        // getItemOrNull returns null for the add-slot position, which has no data item, instead of
        // failing.
        return getItemOrNull(position);
    }

    @Override
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the module that gives this adapter drag-to-reorder support.
        return new BaseDraggableModule(baseQuickAdapter);
    }

    public interface OnPublishImageClickListener {
        void onImageClick(int position);
        void onAddClick();
        void onImageDeleteClick(int position);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    public void setOnMomentPublishImageClickListener(OnPublishImageClickListener onPublishImageClickListener) {
        this.onPublishImageClickListener = onPublishImageClickListener;
    }

    /**
     * Switching modes changes the item count, because the add slot appears or disappears, and
     * shows or hides the delete buttons, so the whole list is refreshed.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }
}
