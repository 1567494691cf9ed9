/*
 * Callback that the presenter fires only when the server accepts a partner application.
 */
package com.valmelia.housekeeping.user.ui.view.partner.iview;

public interface IPartnerApplyView {
    void onApplyPartnerSuccess();
}
