/*
 * Declares a presenter class that has no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.message.presenter;

public class SystemMessageDetailPresenter {
}
