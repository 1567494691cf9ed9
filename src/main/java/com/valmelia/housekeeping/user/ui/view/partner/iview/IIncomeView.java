/*
 * Callback that delivers the current user's info to the income screen, or null after a network
 * error.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

import com.valmelia.housekeeping.user.bean.Userinfo;

public interface IIncomeView {
    void onGetUserinfoSuccess(Userinfo userinfo);
}
