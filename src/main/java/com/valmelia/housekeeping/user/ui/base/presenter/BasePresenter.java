/*
 * Empty base class for presenters; declares no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.base.presenter;

public class BasePresenter {
}
