/*
 * Welcome screen callback fired once the status query completes.
 */
package com.valmelia.housekeeping.user.ui.view.login.iview;

public interface IWelcomeView {

    /**
     * 审核状态查询结束
     */
    void onGetVerifyStatusSuccess();
}
