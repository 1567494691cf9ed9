/*
 * Callbacks that deliver a merchant's technicians and the new collect state for the technician at
 * a list position.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.iview;

import com.valmelia.housekeeping.user.bean.Tech;

import java.util.List;

public interface IMerchantTechView {

    void onGetMerchantTechSuccess(List<Tech> list);

    void onCollectSuccess(int state, int position);

}
