/*
 * Callback that delivers the user's partner info, or null after a network error.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

import com.valmelia.housekeeping.user.bean.PartnerInfo;

public interface IPartnerFindView {
    void onGetPartnerInfoSuccess(PartnerInfo partnerInfo);
}
