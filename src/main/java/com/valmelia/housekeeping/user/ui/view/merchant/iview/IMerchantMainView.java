/*
 * Callbacks for a merchant detail screen: the loaded detail, the new collect state, and the
 * merchant's chat account info.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.iview;

import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MerchantDetail;

public interface IMerchantMainView {

    void onGetMerchantDetailSuccess(MerchantDetail merchantDetail);

    void onCollectSuccess(int state);

    void onGetMerchantIMSuccess(EChatInfo eChatInfo);

}
