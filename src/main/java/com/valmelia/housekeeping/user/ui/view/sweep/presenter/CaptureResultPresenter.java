/*
 * Serves as the presenter type of the capture result screen; it declares no members.
 */
package com.valmelia.housekeeping.user.ui.view.sweep.presenter;

public class CaptureResultPresenter{
}
