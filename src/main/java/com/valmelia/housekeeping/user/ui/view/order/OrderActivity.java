/*
 * Login-gated host screen that reads an order type and a tab index from its intent. It places a
 * single OrderFragment built from them into the frame layout.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderPresenter;
import com.valmelia.housekeeping.user.utils.UserUtils;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity<OrderActivityBinding, OrderPresenter> {

    /**
     * These type constants are also read by OrderFragment to choose which page opens first.
     */
    public static final int ORDER_TYPE_SERVICE = 1; //服务订单
    public static final int ORDER_TYPE_INTEGRAL = 2; //商城订单
    public static final int ORDER_TYPE_MEAL = 3; //套餐订单

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_INDEX = "extra_index";

    /**
     * Defaults to service orders when the extra is absent.
     */
    private int type = ORDER_TYPE_SERVICE;
    private int index;

    public static void goIntent(Context context, int type, int index){
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Without a login the screen toasts, opens the login screen, finishes and returns false
        // before reading any extras.
        if (!UserUtils.getInstance().isLogin()){
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        // Missing extras leave type as the service default and index as 0.
        type = getIntent().getIntExtra(EXTRA_TYPE, type);
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        return super.getIntentData();
    }

    @Override
    protected void initView() {

        // The fragment is added in a new transaction and shown right away.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        OrderFragment orderFragment = OrderFragment.goIntent(type, index);
        fragmentTransaction.add(R.id.frameLayout, orderFragment);
        fragmentTransaction.show(orderFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initTitle() {
        // Overrides without calling super, so only the dark status-bar font is set here.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
