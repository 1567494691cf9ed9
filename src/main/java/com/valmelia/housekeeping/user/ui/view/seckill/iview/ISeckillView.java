/*
 * Callbacks for the sale list screen: slots loaded, services loaded, and a reminder set or
 * cancelled for a service id.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.iview;

import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillTime;

import java.util.List;

public interface ISeckillView {

    void onGetSeckillServiceSuccess(List<SeckillService> seckillServiceList);

    void onGetSeckillTimeConfigSuccess(List<SeckillTime> seckillTimeList);

    void onSeckillRemindOperateSuccess(int serviceId);
}
