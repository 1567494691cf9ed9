/*
 * Callbacks that deliver the user's profile and the URL of an uploaded avatar.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

import com.valmelia.housekeeping.user.bean.Userinfo;

public interface IUserinfoView {
    void onGetUserinfoSuccess(Userinfo userinfo);

    void onAvatarUploadSuccess(String avatarUrl);
}
