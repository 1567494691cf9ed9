/*
 * Callback that delivers a merchant's service list to the requesting view.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.iview;

import com.valmelia.housekeeping.user.bean.MService;

import java.util.List;

public interface IMerchantServiceView {

    void onGetServiceSuccess(List<MService> list);

}
