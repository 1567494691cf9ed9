/*
 * Payment confirmation screen. The user picks one of three payment methods, can jump to recharging
 * their balance, and taps pay. A single ViewOnClickListener class handles every button and keeps
 * paymentType and the three checkbox images in step. Tapping pay builds a non-cancelable dialog
 * whose confirm button closes it and opens ServicePaySuccessActivity.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ServiceConfirmPayActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceConfirmPayPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

/**
 * @Des 服务 确认支付
 */
public class ServiceConfirmPayActivity extends BaseActivity<ServiceConfirmPayActivityBinding, ServiceConfirmPayPresenter> {

    /**
     * 支付方式
     * 1-余额，2-支付宝，3-微信
     */
    private int paymentType;

    /**
     * Holds the most recently built dialog; the confirm listener reads this field at tap time, so
     * it dismisses whichever dialog is currently shown.
     */
    private ApplicationDialog mServicePayFailDialog;

    @Override
    protected void initView() {
        // Each button gets its own ViewOnClickListener instance, but all of them route through the
        // same switch on view id.
        binding.balanceView.setOnClickListener(new ViewOnClickListener());
        binding.recharge.setOnClickListener(new ViewOnClickListener());
        binding.aliView.setOnClickListener(new ViewOnClickListener());
        binding.wechatView.setOnClickListener(new ViewOnClickListener());
        binding.pay.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .setTitle("确认支付")
                .builder();
    }

    @Override
    protected void loadData() {
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.balanceView: //余额支付
                    // Re-tapping the method already chosen returns early and leaves the state and
                    // images untouched; paymentType starts at 0, so the first tap on any method
                    // always passes this check.
                    if (paymentType == 1) return;
                    paymentType = 1;
                    // Sets the balance checkbox to the selected image and the other two to normal,
                    // so exactly one method appears chosen.
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                case R.id.aliView: //支付宝支付
                    if (paymentType == 2) return;
                    paymentType = 2;
                    // Same pattern as balance: only aliCheckbox gets the selected image. For
                    // example, switching from balance sets paymentType from 1 to 2 and swaps the
                    // balance image back to normal.
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                case R.id.wechatView: //微信支付
                    if (paymentType == 3) return;
                    paymentType = 3;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    break;
                case R.id.recharge: //充值余额
                    // Opens RechargeActivity through the base class's startActivity(Class) helper
                    // without changing paymentType.
                    startActivity(RechargeActivity.class);
                    break;
                case R.id.pay:
                    // A new dialog is built and stored on every tap of pay.
                    buildServicePayFailDialog();
                    break;
            }
        }
    }

    private void buildServicePayFailDialog() {
        // Inflated with a null root, so the layout's own root layout params are not applied; width
        // and height are passed to the builder below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePayFailDialog.dismiss();
                startActivity(ServicePaySuccessActivity.class);
            }
        });

        // The dialog is 300dp wide, converted to pixels by DisplayUtils.dp2px, with wrap-content
        // height. setCancelAble(false) leaves the confirm button as the way to close it.
        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
