/*
 * Receives the points screen's Userinfo; null follows a network error in the presenter here.
 */
package com.valmelia.housekeeping.user.ui.view.recharge.iview;

import com.valmelia.housekeeping.user.bean.Userinfo;

public interface IIntegralBillView {
    /**
     * 查询积分成功
     */
    void onGetUserinfoSuccess(Userinfo userinfo);
}
