/*
 * Logs the user out of the chat client, then clears the local login through UserUtils, with a
 * progress dialog shown in between.
 */
package com.valmelia.housekeeping.user.ui.view.settings.presenter;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.user.ui.view.settings.SettingsActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class SettingsPresenter {

    private SettingsActivity mView;

    public SettingsPresenter(SettingsActivity view) {
        this.mView = view;
    }

    /**
     * 退出
     */
    public void logout() {
        mView.showDialog();

        // Both outcomes are posted with runOnUiThread before the view is touched.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 退出登录
                        UserUtils.getInstance().logout();

                        mView.dismiss();
                        mView.onLogoutSuccess();

                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // An error is handled exactly like success: the local login is cleared and the view is
            // told logout succeeded, so a failed chat logout never keeps the user signed in.
            @Override
            public void onError(int code, String message) {
                // 退出登录
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 退出登录
                        UserUtils.getInstance().logout();

                    mView.dismiss();
                        mView.onLogoutSuccess();
                    }
                });

            }
        });
    }
}
