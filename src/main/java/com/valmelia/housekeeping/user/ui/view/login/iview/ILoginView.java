/*
 * Login screen callbacks: a login without a phone hands off to phone binding; otherwise login
 * completes.
 */
package com.valmelia.housekeeping.user.ui.view.login.iview;

import com.valmelia.housekeeping.user.bean.LoginInfo;

public interface ILoginView {

    /**
     * 第三方登录后需要绑定手机号
     */
    void onBindPhoneSuccess(LoginInfo data);

    void onLoginSuccess();
}
