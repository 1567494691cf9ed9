/*
 * Binds each TodaySupportService row to a heading plus a ViewPager that holds one inflated card
 * per entry in the row's getServervos list. Each card shows an image, the service name, an
 * approval rate, price, unit, sales count and store name. Each card also carries two click
 * handlers that report the row's adapter position and the card's index to one optional
 * OnServiceClickListener. The handlers read the listener field only at click time, so it may be
 * set before or after binding.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.TodaySupportService;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.ui.widget.viewpager.transformer.CoverModeTransformer;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TodaySupportAdapter extends BaseQuickAdapter<TodaySupportService, BaseViewHolder> {
    /**
     * Nullable; while it is null, card and shop clicks do nothing.
     */
    private OnServiceClickListener onServiceClickListener;

    public TodaySupportAdapter() {
        // Every row inflates this layout, which must contain the name text and the
        // supportProjectVp pager that convert looks up.
        super(R.layout.today_support_item_view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull final TodaySupportService item) {
        helper.setText(R.id.name, item.getColumnName());

        // The pages and the pager adapter are rebuilt on every bind, so a recycled row drops the
        // cards of whatever row it showed before.
        ViewPager viewPager = helper.getView(R.id.supportProjectVp);
        viewPager.setPageTransformer(false,
                new CoverModeTransformer(viewPager));

        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < item.getServervos().size(); i++) {
            MService bean = item.getServervos().get(i);
            // Passing the pager as parent with attachToRoot false gives the card the pager's
            // layout params without adding it to the pager directly.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.today_support_project_item_view, viewPager, false);

            ImageView serviceImage = view.findViewById(R.id.serviceImage);
            TextView serviceName = view.findViewById(R.id.serviceName);
            TextView goodCommentPercent = view.findViewById(R.id.goodCommentPercent);
            TextView price = view.findViewById(R.id.price);
            TextView unit = view.findViewById(R.id.unit);
            TextView saleNumber = view.findViewById(R.id.saleNumber);

            TextView storeName = view.findViewById(R.id.storeName);
            ImageView toRight = view.findViewById(R.id.toRight);

            Glide.with(getContext())
                    .load(bean.getImage())
                    .placeholder(R.drawable.image_placeholder)
                    .into(serviceImage);

            // A shop id of 0 shows the self_merchant label and hides the arrow; otherwise the shop
            // name and arrow show. The shop click handler below is attached in both cases.
            if (bean.getShopId() == 0) {
                toRight.setVisibility(View.GONE);
                storeName.setText(R.string.self_merchant);
            } else {
                toRight.setVisibility(View.VISIBLE);
                storeName.setText(bean.getShopName());
            }

            serviceName.setText(bean.getServiceName());

            // 计算好评率
            if (bean.getPercent() == 0) {
                goodCommentPercent.setText("好评100%");
            } else {
                goodCommentPercent.setText("好评" + bean.getFavorablePercent() * 100 / bean.getPercent() + "%");
            }

            price.setText(StringUtils.moneyFormat(bean.getSalePrice()));
            unit.setText(bean.getUnitTypeName());
            saleNumber.setText("已售" + bean.getSales());

            // Copied into a final local so the anonymous listeners capture this card's index and
            // not the changing loop variable.
            final int finalI = i;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onServiceClickListener != null) {
                        // The row position is read when the click happens, so it stays correct if
                        // rows moved after this bind.
                        onServiceClickListener.onItemClick(helper.getBindingAdapterPosition(), finalI);
                    }
                }
            });

            view.findViewById(R.id.shopNameView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onServiceClickListener != null) {
                        onServiceClickListener.onShopItemClick(helper.getBindingAdapterPosition(), finalI);
                    }
                }
            });

            viewList.add(view);
        }

        viewPager.setAdapter(new ViewPagerAdapter(viewList));
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.onServiceClickListener = listener;
    }

    /**
     * props is the row's adapter position, and pos is the index of the service within that row's
     * getServervos list.
     */
    public interface OnServiceClickListener {
        void onItemClick(int props, int pos);

        void onShopItemClick(int props, int pos);
    }
}
