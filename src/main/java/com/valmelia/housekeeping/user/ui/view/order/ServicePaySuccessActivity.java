/*
 * Shows the payment-success screen to a logged-in user, given the paid order's ID and a meal flag.
 * getIntentData checks login and the order ID before initView labels the detail button by the
 * flag. The click listener then sends the user home, to the order list for meal packages, or to
 * the order's detail page.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ServicePaySuccessActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServicePaySuccessPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class ServicePaySuccessActivity extends BaseActivity<
        ServicePaySuccessActivityBinding,
        ServicePaySuccessPresenter
        >
{

    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_IS_MEAL = "extra_is_meal";

    private String orderId;
    private int isMeal;

    public static void goIntent(Context context, String orderId, int isMeal) {
        Intent intent = new Intent(context, ServicePaySuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_IS_MEAL, isMeal);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A logged-out user is sent to login and this screen closes before any extra is read.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        isMeal = getIntent().getIntExtra(EXTRA_IS_MEAL, 0);

        // The order ID is needed to open the detail page, so an empty or missing one ends the
        // screen.
        if (TextUtils.isEmpty(orderId)) {
            showToast("未传递参数");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // A flag of 1 marks a meal package, so the button offers the package list; any other value
        // offers the order.
        if (isMeal == 1) {
            binding.orderDetail.setText("查看套餐");
        } else {
            binding.orderDetail.setText("查看订单");
        }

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

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.goMain: {
                    // Home is opened without finishing, so this screen stays on the back stack.
                    startActivity(MainActivity.class);
                }
                break;
                case R.id.orderDetail: {
                    if (isMeal == 1) {
                        // Meal packages open the order list with the fixed arguments 3 and 0 in
                        // place of the single order's detail, and both branches then close this
                        // screen.
                        OrderActivity.goIntent(ServicePaySuccessActivity.this, 3, 0);
                    } else {
                        OrderServiceDetailActivity.goIntent(ServicePaySuccessActivity.this, orderId);
                    }
                    finish();
                }
                break;
            }
        }
    }
}
