/*
 * Static confirmation screen shown after a withdrawal request succeeds. It sets a title without a
 * bottom shadow, and its back button only finishes the screen, returning to whatever lies below.
 * loadData is empty because nothing needs fetching.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.view.View;

import com.valmelia.housekeeping.user.databinding.WithdrawSuccessActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.WithdrawSuccessPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

public class WithdrawSuccessActivity extends BaseActivity<WithdrawSuccessActivityBinding, WithdrawSuccessPresenter> {
    @Override
    protected void initView() {
        binding.goBack.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("提现成功")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void loadData() {
    }
}
