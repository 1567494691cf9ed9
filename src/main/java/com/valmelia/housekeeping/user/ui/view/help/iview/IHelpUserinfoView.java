/*
 * Receives an uploaded image URL together with an int type value.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

public interface IHelpUserinfoView {
    void onImageUploadSuccess(int type, String url);
}
