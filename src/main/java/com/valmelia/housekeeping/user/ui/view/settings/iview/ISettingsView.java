/*
 * Single callback that signals a completed logout.
 */
package com.valmelia.housekeeping.user.ui.view.settings.iview;

public interface ISettingsView {

    void onLogoutSuccess();
}
