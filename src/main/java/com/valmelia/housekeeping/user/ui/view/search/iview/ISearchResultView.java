/*
 * Callbacks that deliver loaded services or merchants to a search result screen; the presenter
 * passes null on error.
 */
package com.valmelia.housekeeping.user.ui.view.search.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Merchant;

import java.util.List;

public interface ISearchResultView {

    void onGetServiceSuccess(List<MService> serviceList);

    void onGetMerchantSuccess(List<Merchant> merchantList);

}
