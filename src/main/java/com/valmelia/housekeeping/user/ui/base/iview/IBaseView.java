/*
 * Contract a view implements for token expiry, dialog visibility and toast messages.
 */
package com.valmelia.housekeeping.user.ui.base.iview;

public interface IBaseView {
    void onTokenInvalid();

    void showDialog();

    void dismiss();

    void showToast(String msg);

    void showToast(int strId);
}
