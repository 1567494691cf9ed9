/*
 * Declares the callbacks for a search-result screen, one for a list of services and one for a list
 * of merchants.
 */
package com.valmelia.housekeeping.user.ui.view.service.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;

import java.util.List;

public interface ISearchResultView {
    void onGetServiceSuccess(List<MService> data);

    void onGetMerchantSuccess(List<Merchant> data);
}
