/*
 * Callbacks that carry the customer service phone number and the details of a newer app version.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

import com.valmelia.housekeeping.user.bean.AppVersion;

public interface IAboutUsView {

    void onGetServicePhoneSuccess(String telephone);

    void onGetNewVersionSuccess(AppVersion appVersion);
}
