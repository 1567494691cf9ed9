/*
 * Callbacks that deliver the loaded user info and a list of MService entries to a view.
 */
package com.valmelia.housekeeping.user.ui.view.main.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.Userinfo;

import java.util.List;

public interface IMyView {
    void onGetUserinfoSuccess(Userinfo userInfo);

    void onGetSupportDataSuccess(List<MService> serviceList);
}
