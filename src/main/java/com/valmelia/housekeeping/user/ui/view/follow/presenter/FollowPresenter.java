/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valmelia.housekeeping.user.ui.view.follow.presenter;

public class FollowPresenter {
}
