/*
 * Callbacks a followed-merchants view receives: the loaded list and a completed unfollow.
 */
package com.valmelia.housekeeping.user.ui.view.follow.iview;

import com.valmelia.housekeeping.user.bean.Merchant;

import java.util.List;

public interface IFollowMerchantView {
    void onGetFollowMerchantSuccess(List<Merchant> data);
    void onDeleteFollowSuccess();
}
