/*
 * Declares a presenter class in this package with no members.
 */
package com.valmelia.housekeeping.user.ui.view.address.presenter;

public class ChooseAddressPresenter {
}
