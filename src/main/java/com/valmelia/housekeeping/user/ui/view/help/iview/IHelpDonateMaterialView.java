/*
 * Single no-argument callback signalling that a material donation request succeeded.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

public interface IHelpDonateMaterialView {
    void onHelpDonateMaterialSuccess();
}
