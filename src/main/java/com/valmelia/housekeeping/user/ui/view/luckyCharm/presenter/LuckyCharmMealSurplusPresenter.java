/*
 * Declares a presenter class that holds no state or behaviour.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter;

public class LuckyCharmMealSurplusPresenter {
}
