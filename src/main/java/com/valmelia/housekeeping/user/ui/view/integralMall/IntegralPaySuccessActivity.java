/*
 * Confirms a successful points-mall payment and offers two ways on, the main screen or the order
 * detail page, for the id passed to goIntent. IntegralPayOrderActivity opens it with the order's
 * detail id. getIntentData rejects logged-out users and a missing id before the two buttons are
 * wired up in initView.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.IntegralPaySuccessActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralPaySuccessPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralDetailActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class IntegralPaySuccessActivity extends BaseActivity<IntegralPaySuccessActivityBinding, IntegralPaySuccessPresenter> {
    /**
     * Key shared by goIntent and getIntentData for the long order id.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    private long orderId;

    public static void goIntent(Context context, long orderId){
        Intent intent = new Intent(context, IntegralPaySuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // The default of 0 stands for an absent extra, so an id of 0 that was passed on purpose is
        // refused the same way.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        if (orderId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.goMain.setOnClickListener(new ViewOnClickListener());
        binding.orderDetail.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("支付成功")
                .showBottomShadow(0)
                .builder();
    }

    private class ViewOnClickListener extends ViewSingleClickListener{
        @Override
        public void onSingleClick(View v) {
            switch(v.getId()){
                case R.id.goMain: {
                    // Main opens without finishing this page.
                    startActivity(MainActivity.class);
                    break;
                }
                case R.id.orderDetail: {
                   // Opens the detail page for the same id and closes this page, so going back
                   // does not return here.
                   OrderIntegralDetailActivity.goIntent(IntegralPaySuccessActivity.this, orderId);
                    finish();
                    break;
                }
            }
        }
    }
}
