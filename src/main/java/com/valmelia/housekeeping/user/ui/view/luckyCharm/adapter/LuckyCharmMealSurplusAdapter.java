/*
 * Binds each LuckyCharmPower to one row of a list, showing its service name and a
 * remaining-over-total count. The library adapter inflates the item layout for each row and calls
 * convert with that row's item.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.LuckyCharmPower;

public class LuckyCharmMealSurplusAdapter extends BaseQuickAdapter<LuckyCharmPower, BaseViewHolder> {
    public LuckyCharmMealSurplusAdapter() {
        super(R.layout.lucky_charm_meal_surplus_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyCharmPower item) {
        // The times text puts remaining first, then total, so 3 remaining of 10 shows as 3/10.
        helper.setText(R.id.name, item.getServiceName())
                .setText(R.id.times, item.getRemainingTimes() + "/" + item.getCount());
    }
}
