/*
 * Binds gift entries of a service detail, each either a service or a product, into rows showing an
 * image, a "×count" label and a name. Both convert and getGiveCount branch on the entry's type and
 * read the count from whichever nested object that type selects, so the two stay consistent on
 * which entries are counted.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MServiceDetail;

public class ServiceGiftAdapter extends BaseQuickAdapter<MServiceDetail.Relation, BaseViewHolder> {
    public ServiceGiftAdapter() {
        super(R.layout.service_detail_gift_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, MServiceDetail.Relation item) {
        // The type decides whether getService or getProduct supplies the image, count and name,
        // and an entry matching neither type sets no views here.
        if (item.getType() == MServiceDetail.Relation.ITEM_TYPE_SERVICE) {
            Glide.with(getContext()).load(item.getService().getImage()).placeholder(R.color.color_dddddd).into((ImageView) holder.getView(R.id.image));
            holder.setText(R.id.number, "×" + item.getService().getCount());
            holder.setText(R.id.name, item.getService().getName());
        } else if (item.getType() == MServiceDetail.Relation.ITEM_TYPE_PRODUCT) {
            Glide.with(getContext()).load(item.getProduct().getImage()).placeholder(R.color.color_dddddd).into((ImageView) holder.getView(R.id.image));
            holder.setText(R.id.number, "×" + item.getProduct().getCount());
            holder.setText(R.id.name, item.getProduct().getName());
        }
    }

    /**
     * Sums the counts over every entry in the adapter's data and skips types other than service or
     * product; for example, a service with count 2 plus a product with count 3 returns 5, and
     * empty data returns 0.
     */
    public int getGiveCount() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == MServiceDetail.Relation.ITEM_TYPE_SERVICE) {
                count += getData().get(i).getService().getCount();
            } else if (getData().get(i).getType() == MServiceDetail.Relation.ITEM_TYPE_PRODUCT) {
                count += getData().get(i).getProduct().getCount();
            }
        }
        return count;
    }
}
