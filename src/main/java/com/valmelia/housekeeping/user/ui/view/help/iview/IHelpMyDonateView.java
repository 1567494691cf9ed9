/*
 * Two independent callbacks: one delivers a ContributeDataVo summary, the other a list of
 * ContributeUserVo records; neither carries paging information.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.ContributeDataVo;
import com.valmelia.housekeeping.user.bean.ContributeUserVo;

import java.util.List;

public interface IHelpMyDonateView {
    void onGetMyDonateDataSuccess(ContributeDataVo contributeDataVo);

    void onGetMyDonateRecordSuccess(List<ContributeUserVo> contributeUserVoList);
}
