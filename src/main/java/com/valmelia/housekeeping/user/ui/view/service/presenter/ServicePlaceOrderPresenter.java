/*
 * Declares a public class that holds no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.service.presenter;

public class ServicePlaceOrderPresenter {
}
