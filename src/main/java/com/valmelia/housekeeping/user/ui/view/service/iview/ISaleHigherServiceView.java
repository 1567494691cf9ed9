/*
 * Same one-method shape as IDiscountServiceView: a loaded MService list goes to the view.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.MService;

import java.util.List;

public interface ISaleHigherServiceView {
    void onGetServiceDataSuccess(List<MService> serviceList);
}
