/*
 * Shows a single HelpFragment inside the frameLayout container, but only to a logged-in user;
 * anyone else is sent to LoginActivity and this screen closes. getIntentData is the login gate,
 * initView installs the fragment, and initTitle sets dark status-bar text through ImmersionBar.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderPresenter;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class HelpActivity extends BaseActivity<OrderActivityBinding, OrderPresenter> {
    @Override
    protected boolean getIntentData() {
        // A logged-out user gets a toast, is sent to login, and this activity finishes. False is
        // returned here in place of the base class result.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // The fragment is added and shown in one transaction. commit only schedules the work, so
        // the fragment attaches after initView returns.
        FragmentTransaction transaction = manager.beginTransaction();
        HelpFragment orderFragment = new HelpFragment();
        transaction.add(R.id.frameLayout, orderFragment);
        transaction.show(orderFragment);
        transaction.commit();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
