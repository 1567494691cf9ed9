/*
 * Single callback receiving the URL string of an uploaded image.
 */
package com.valmelia.housekeeping.user.ui.view.help.iview;

public interface IHelpGuardianView {
    void onImageUploadSuccess(String url);
}
