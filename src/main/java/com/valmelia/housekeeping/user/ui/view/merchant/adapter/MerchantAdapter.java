/*
 * Binds each Merchant in a load-more list to merchant_item_view. Each row shows the avatar through
 * Glide with a placeholder, the name, the formatted score, the service count and the good-review
 * percentage. A marker is shown only when order mode is 1. A constructor flag decides whether the
 * delete view is visible, and that view is registered for child clicks so the host can react to
 * taps on it.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Merchant;
import com.valmelia.housekeeping.user.utils.StringUtils;

public class MerchantAdapter extends BaseQuickAdapter<Merchant, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction; the no-argument constructor sets it to false, and when it is true
     * every row shows the delete view.
     */
    private boolean isCanEdit;

    public MerchantAdapter() {
        this(false);
    }

    public MerchantAdapter(boolean isCanEdit) {
        super(R.layout.merchant_item_view);
        this.isCanEdit = isCanEdit;
        // Registering the delete id sends taps on it to the host's child click listener; the view
        // itself stays hidden unless isCanEdit is true.
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, Merchant item) {
        helper.setVisible(R.id.delete, isCanEdit);
        Glide.with(getContext()).load(item.getShopAvatar()).placeholder(R.drawable.image_placeholder).into((ImageView) helper.getView(R.id.merchantAvatar));
        helper.setText(R.id.merchantName, item.getShopName());
        helper.setText(R.id.score, StringUtils.moneyFormat(item.getScore()));
        helper.setText(R.id.serviceNumber, "服务"+ item.getSales() +"次");
        //考虑到分母为0
        if (item.getPercent() == 0) {
            // A merchant with no reviews is shown as fully favorable.
            helper.setText(R.id.goodCommentPercent, "好评100%");
        } else {
            // The favorable count is multiplied by 100 before dividing, e.g. 45 favorable out of
            // 50 gives 4500 / 50 = 90, shown as 好评90%.
            helper.setText(R.id.goodCommentPercent, "好评" + (item.getFavorablePercent() * 100 / item.getPercent()) + "%");
        }
        // The marker appears only for order mode 1; any other mode hides it.
        helper.setVisible(R.id.canChooseTech, item.getOrderMode() == 1);
    }

}
