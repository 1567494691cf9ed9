/*
 * Empty presenter with no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.presenter;

public class IntegralPaySuccessPresenter {
}
