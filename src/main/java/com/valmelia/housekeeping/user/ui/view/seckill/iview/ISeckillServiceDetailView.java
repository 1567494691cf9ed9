/*
 * Callbacks for the sale detail screen: service detail loaded, recharge packages loaded (null when
 * the request fails), and a new favourite state.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.iview;

import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.SeckillService;

import java.util.List;

public interface ISeckillServiceDetailView {

    void onGetSeckillServiceDetailSuccess(SeckillService service);

    void onGetRechargeMealSuccess(List<RechargeMeal> rechargeMealList);

    void onCollectSuccess(int state);
}
