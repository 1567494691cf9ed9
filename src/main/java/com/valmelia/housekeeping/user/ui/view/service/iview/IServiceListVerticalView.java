/*
 * Extends the service list callbacks with one more that delivers a Merchant list.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.Merchant;

import java.util.List;

public interface IServiceListVerticalView extends IServiceListView {
    void onGetMerchantSuccess(List<Merchant> merchantList);
}
