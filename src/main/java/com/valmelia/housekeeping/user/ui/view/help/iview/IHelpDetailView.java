/*
 * Callbacks for a detail screen: the HelpDetailVo itself, plus two paged lists, ContributeVo and
 * Dynamic, each delivered with its total page count.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

import com.valmelia.housekeeping.user.bean.ContributeVo;
import com.valmelia.housekeeping.user.bean.Dynamic;
import com.valmelia.housekeeping.user.bean.HelpDetailVo;

import java.util.List;

public interface IHelpDetailView {
    void onGetHelpDetailSuccess(HelpDetailVo helpDetailVo);

    void onGetHelpDonateRecordSuccess(int totalPage, List<ContributeVo> list);

    void onGetHelpGrowUpMomentSuccess(int totalPage, List<Dynamic> list);
}
