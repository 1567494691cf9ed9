/*
 * Callbacks that deliver the user's lucky charm and the list of lucky charm meals to a screen.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm.iview;

import com.valmelia.housekeeping.user.bean.UserLuckyCharm;

import java.util.List;

public interface ILuckyCharmView {
    void onGetUserLuckyCharmSuccess(UserLuckyCharm data);
    void onGetLuckyCharmMealSuccess(List<UserLuckyCharm> data);
}
