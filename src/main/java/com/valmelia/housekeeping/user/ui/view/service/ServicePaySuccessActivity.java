/*
 * Payment success screen offering two exits: back to MainActivity, or on to OrderActivity. Both
 * buttons share one ViewOnClickListener class that switches on view id. The navigation bar is
 * built with showBottomShadow(0).
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ServicePaySuccessActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderActivity;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServicePaySuccessPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.ActivityController;

/**
 * @Des 服务 产品支付成功
 */
public class ServicePaySuccessActivity extends BaseActivity<ServicePaySuccessActivityBinding, ServicePaySuccessPresenter> {

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .setTitle("支付成功")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected void initView() {
        // Each of the two buttons gets its own listener instance, and ids not matched in the
        // switch are ignored.
        binding.goMain.setOnClickListener(new ViewOnClickListener());
        binding.orderDetail.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void loadData() {
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.goMain:
                    // MainActivity is started first, and only then does
                    // ActivityController.finishAll run.
                    startActivity(MainActivity.class);
                    ActivityController.finishAll();
                    break;
                case R.id.orderDetail:
                    // Passes this activity as the context together with the values 0 and 1 to
                    // OrderActivity.goIntent.
                    OrderActivity.goIntent(ServicePaySuccessActivity.this, 0, 1);
                    break;
            }
        }
    }
}
