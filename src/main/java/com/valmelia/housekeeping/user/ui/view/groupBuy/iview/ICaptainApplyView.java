/*
 * Callbacks for the captain application screen: a province list, an existing captain record, or
 * partner info, which may arrive as null.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.CaptainInfo;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.bean.Province;

import java.util.List;

public interface ICaptainApplyView {
    void onGetPcdSuccess(List<Province> list);

    void onGetCaptainInfoSuccess(CaptainInfo captainInfo);

    void onGetPartnerInfoSuccess(PartnerInfo partnerInfo);
}
