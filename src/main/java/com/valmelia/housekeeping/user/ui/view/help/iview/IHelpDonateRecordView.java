/*
 * Delivers one page of ContributeVo records together with the total page count.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.ContributeVo;

import java.util.List;

public interface IHelpDonateRecordView {
    void onGetHelpDonateRecordSuccess(int totalPage, List<ContributeVo> contributeVoList);
}
