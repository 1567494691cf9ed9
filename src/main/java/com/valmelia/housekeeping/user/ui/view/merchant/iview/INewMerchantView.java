/*
 * Callback that delivers one page of newly listed merchants to its view.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.iview;

import com.valmelia.housekeeping.user.bean.Merchant;

import java.util.List;

public interface INewMerchantView {

    void onGetNewMerchantSuccess(List<Merchant> list);

}
