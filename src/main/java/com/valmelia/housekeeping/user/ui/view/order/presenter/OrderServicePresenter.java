/*
 * Empty presenter class with no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.order.presenter;

public class OrderServicePresenter {

}
