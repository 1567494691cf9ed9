/*
 * Declares an empty presenter class that has no fields or methods.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

public class WechatOfficialAccountPresenter {
}
