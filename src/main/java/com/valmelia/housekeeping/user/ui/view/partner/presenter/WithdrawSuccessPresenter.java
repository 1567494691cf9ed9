/*
 * Declares an empty presenter type with no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

public class WithdrawSuccessPresenter {

}
