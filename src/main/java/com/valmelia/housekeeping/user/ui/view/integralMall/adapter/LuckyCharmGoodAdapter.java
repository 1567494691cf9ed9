/*
 * Binds IntegralGood items to cards in the integral_menu_good_item_view layout with image, name,
 * sales count, positive-review percentage and a struck-through original price. LoadMoreModule adds
 * load-more paging to the list.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralGood;

public class LuckyCharmGoodAdapter extends BaseQuickAdapter<IntegralGood, BaseViewHolder> implements LoadMoreModule {

    public LuckyCharmGoodAdapter() {
        super(R.layout.integral_menu_good_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGood item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.image_placeholder)
                .into((ImageView) helper.getView(R.id.goodImage));
        helper.setText(R.id.goodName, item.getStoreName());
        helper.setText(R.id.saleNumber, "销量" + item.getSales());
        // A zero getPercent() shows a fixed 100%; otherwise the figure is favorable times 100
        // divided by percent, e.g. 45 and 50 give 90.
        if (item.getPercent() != 0) {
            helper.setText(R.id.goodCommentPercent, "好评" + item.getFavorablePercent() * 100 / item.getPercent() + "%");
        } else {
            helper.setText(R.id.goodCommentPercent, "好评100%");
        }

        TextView originPriceTv = helper.getView(R.id.originPriceTv);
        // The original price is concatenated exactly as returned after the currency sign, then
        // drawn with anti-aliasing and strike-through.
        originPriceTv.setText("￥" + item.getOtPrice());
        originPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
