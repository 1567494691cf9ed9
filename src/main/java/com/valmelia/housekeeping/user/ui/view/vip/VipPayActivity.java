/*
 * Shows the VIP order total, lets the user pick Alipay, WeChat or balance payment, and carries the
 * payment through to a success toast or a failure dialog. The pay button sends the order id and
 * the chosen payType to VipPayPresenter, which answers through the IVipPayView callbacks. An
 * Alipay order string is paid on a worker thread and reported back through mHandler. WeChat prepay
 * fields go to the WeChat API, and its result returns as a sticky EventWechatPayResult on
 * EventBus. Successful routes end in onOrderPaySuccess, which posts a user-info refresh and closes
 * the screen.
 */
package com.valmelia.housekeeping.user.ui.view.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.VipPayActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.vip.iview.IVipPayView;
import com.valmelia.housekeeping.user.ui.view.vip.presenter.VipPayPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通VIP支付
 */
public class VipPayActivity extends BaseActivity<VipPayActivityBinding, VipPayPresenter> implements IVipPayView {

    /**
     * Intent extra key: goIntent stores the order under it and getIntentData reads it back.
     */
    private static final String EXTRA_ORDER = "extra_order";
    /**
     * Message tag that lets mHandler recognise the Alipay result posted by the worker thread in
     * alipay.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Set once in getIntentData; initView and payOrder read it without a null check because a null
     * order finishes the screen first.
     */
    private PrepareOrder order;
    /**
     * Stays 0 until the user taps a payment row, and the pay button refuses to proceed while it is
     * 0.
     */
    private int payType;//1 支付宝  2 微信支付 3 余额支付
    /**
     * Holds the most recently built failure dialog; each failure creates a new dialog and
     * overwrites this reference.
     */
    private ApplicationDialog mServicePayFailDialog;

    /**
     * PrepareOrder travels as a Serializable extra, so it must stay Serializable for
     * getSerializableExtra to rebuild it.
     */
    public static void goIntent(Context context, PrepareOrder order) {
        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The login check runs before the order is read, so a logged-out user is sent to login and
        // the screen finishes and returns false without touching the extra.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        order = (PrepareOrder) getIntent().getSerializableExtra(EXTRA_ORDER);
        // A missing extra also finishes the screen and returns false, which keeps the later uses
        // of order from seeing null.
        if (order == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.payTotal.setText(String.valueOf(order.getMoney()));
        // Each clickable row gets its own listener instance; all of them share one switch on the
        // view id.
        binding.balanceView.setOnClickListener(new ViewOnClickListener());
        binding.recharge.setOnClickListener(new ViewOnClickListener());
        binding.aliView.setOnClickListener(new ViewOnClickListener());
        binding.wechatView.setOnClickListener(new ViewOnClickListener());
        binding.pay.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("确认支付").builder();
    }

    @Override
    protected VipPayPresenter getPresenter() {
        return new VipPayPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registers for EventWechatPayResult. Because the subscriber is sticky, the most recent
        // posted result is delivered as soon as registration happens, even if it was posted
        // earlier.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatPayResult eventWechatPayResult) {
        // A null event or one whose isSuccess is false falls to the failure dialog.
        if (eventWechatPayResult != null && eventWechatPayResult.isSuccess()) {
            onOrderPaySuccess();
        } else {
            buildServicePayFailDialog();
        }
    }

    @Override
    public void onOrderPaySuccess() {
        showToast("开通成功");
        // Posts a plain string event that other subscribers can use to reload user info before
        // this screen finishes.
        EventBus.getDefault().post("event_refresh_userinfo");
        finish();
    }

    @Override
    public void onAlipayPreparedSuccess(String data) {
        alipay(data);
    }

    @Override
    public void onWechatPreparedSuccess(WeichatPayInfo data) {
        // Copies the server's prepay fields one-to-one into the WeChat request; the package value
        // comes from getWpackage.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        request.packageValue = data.getWpackage();
        WechatUtils.getWechatApi().sendReq(request);
    }

    private void payOrder() {
        // The presenter receives the order id and the payType code (1, 2 or 3) as strings.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(order.getId()));
        params.put("payType", String.valueOf(payType));
        mPresenter.payOrder(params);
    }

    private void alipay(final String orderInfo) {
        // 必须异步调用
        new Thread(() -> {
            Map<String, String> result = new PayTask(VipPayActivity.this).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @SuppressWarnings("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast is unchecked because msg.obj is an Object; alipay is the sender that
                // puts a Map under SDK_PAY_FLAG.
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    onOrderPaySuccess();
                } else {
                    buildServicePayFailDialog();
                }
            }
        }
    };

    private void buildServicePayFailDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);
        // The lambda reads mServicePayFailDialog at click time, which is after the builder below
        // has assigned it.
        view.findViewById(R.id.confirm).setOnClickListener(v -> mServicePayFailDialog.dismiss());
        // The dialog is 300dp wide with wrapped height and has cancelling turned off; the confirm
        // button's listener dismisses it.
        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void checkPayType(int type) {
        // Each checkbox shows the checked icon only when its code matches. For example,
        // checkPayType(2) checks WeChat and resets Alipay and balance to the normal icon.
        payType = type;
        binding.aliCheckbox.setImageResource(type == 1 ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
        binding.wechatCheckbox.setImageResource(type == 2 ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
        binding.balanceCheckbox.setImageResource(type == 3 ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.aliView:
                    checkPayType(1);
                    break;
                case R.id.wechatView:
                    checkPayType(2);
                    break;
                case R.id.balanceView:
                    checkPayType(3);
                    break;
                case R.id.recharge:
                    // Opening recharge leaves payType unchanged.
                    startActivity(RechargeActivity.class);
                    break;
                case R.id.pay:
                    // 0 is the initial value and means no method has been chosen yet.
                    if (payType == 0) {
                        showToast("请选择支付方式");
                        return;
                    }
                    payOrder();
                    break;
            }
        }
    }
}
