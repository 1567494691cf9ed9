/*
 * Callbacks for a service detail screen: the detail record, a collect state change, merchant chat
 * info, SKU options, a RechargeMeal list, and confirmation that an item entered the shopping car.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MServiceDetail;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.ServiceSku;

import java.util.List;

public interface IServiceDetailView {
    void onGetServiceDetailSuccess(MServiceDetail mServiceDetail);

    void onCollectSuccess(int state);

    void onGetMerchantIMSuccess(EChatInfo eChatInfo);

    void onGetServiceSkuSuccess(List<ServiceSku> skuList);

    void onGetRechargeMealSuccess(List<RechargeMeal> rechargeMealList);

    void onAddShoppingCarSuccess();
}
