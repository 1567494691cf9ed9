/*
 * Binds merchants showing shop name and score, marking the one at checkedIndex with a dot. It
 * supports paging through the library's load-more module.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Merchant;

public class ServiceProviderAdapter extends BaseQuickAdapter<Merchant, BaseViewHolder> implements LoadMoreModule {

    /**
     * -1 leaves every dot hidden until a merchant is chosen through setCheckedIndex.
     */
    private int checkedIndex = -1;

    public ServiceProviderAdapter() {
        super(R.layout.service_provider_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Merchant merchant) {
        holder.setText(R.id.storeName, merchant.getShopName());
        holder.setText(R.id.score, String.valueOf(merchant.getScore()));

        // setVisible hides the dot without freeing its space, so rows keep the same layout whether
        // marked or not.
        holder.setVisible(R.id.point, checkedIndex == holder.getBindingAdapterPosition());

        // 右侧一列不显示分隔线
        holder.setGone(R.id.rightLine, holder.getBindingAdapterPosition() % 2 != 0);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }
}
