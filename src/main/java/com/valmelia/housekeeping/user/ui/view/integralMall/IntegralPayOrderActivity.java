/*
 * Lets a logged-in user pay for a points-mall order within 15 minutes of its creation date, by
 * balance, Alipay or WeChat Pay. getIntentData turns the user away if they are logged out, if the
 * order extra is missing or if the 15 minutes have already passed. loadData then starts a
 * countdown for the time that is left. Tapping pay sends orderId and payType to the presenter,
 * whose callbacks either run the Alipay SDK on a worker thread or send a WeChat request. Alipay
 * and WeChat results end either in onOrderPaySuccess or in the same pay-failure dialog.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.IntegralPayOrderActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.integralMall.iview.IIntegralPayOrderView;
import com.valmelia.housekeeping.user.ui.view.integralMall.presenter.IntegralPayOrderPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.OrderIntegralDetailActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralPayOrderActivity extends BaseActivity<IntegralPayOrderActivityBinding, IntegralPayOrderPresenter> implements IIntegralPayOrderView {
    /**
     * Extra key used both by goIntent when it writes the order and by getIntentData when it reads
     * it back.
     */
    private static final String EXTRA_ORDER_DETAIL = "extra_order_detail";

    private PrepareOrder order;

    /**
     * Chosen method, set by the click handlers: 0 means none chosen yet and pay is refused, 1 is
     * Alipay, 2 is WeChat, 3 is balance. payOrder sends it as a string.
     */
    private int payType;

    /**
     * Countdown to the 15-minute deadline. It is created in loadData and cancelled and cleared in
     * onDestroy.
     */
    private Timer mTimer;
    /**
     * The failure dialog built most recently. Its confirm button dismisses whatever dialog this
     * field holds when the button is clicked.
     */
    private ApplicationDialog mServicePayFailDialog;


    public static void goIntent(Context context, PrepareOrder order){
        Intent intent = new Intent(context,IntegralPayOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_DETAIL,order);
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
        order = (PrepareOrder) getIntent().getSerializableExtra(EXTRA_ORDER_DETAIL);
        if (order == null) {
            showToast("未传递参数");
            finish();
            return false;
        }

        // Holds the milliseconds elapsed since the order's creation date. For example, an order
        // created 16 minutes ago gives 960000, which is more than 900000, so the order detail page
        // opens instead of this one.
        long currentTime = System.currentTimeMillis() - DateUtils.getTimeMillis(order.getCreateDate());
        if (currentTime > 15 * 60 * 1000) {
            showToast("订单支付超时");
            OrderIntegralDetailActivity.goIntent(this, order.getId());
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.payTotal.setText(String.valueOf(order.getMoney()));
        binding.balanceView.setOnClickListener(new ViewOnClickListener());
        binding.recharge.setOnClickListener(new ViewOnClickListener());
        binding.aliView.setOnClickListener(new ViewOnClickListener());
        binding.wechatView.setOnClickListener(new ViewOnClickListener());
        binding.pay.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("确认支付")
                .builder();
    }

    @Override
    protected IntegralPayOrderPresenter getPresenter() {
        return new IntegralPayOrderPresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so a sticky EventWechatPayResult that was posted before this
        // point is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        // Remaining time is 900000 ms minus the elapsed time, recomputed here. An order created 5
        // minutes ago gives a 600000 ms countdown that ticks once per second.
        mTimer = new Timer(15 * 60 * 1000 - (System.currentTimeMillis() - DateUtils.getTimeMillis(order.getCreateDate())), 1000);
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding or calling finish after
        // the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void  event(EventWechatPayResult result){
        // A null result and an unsuccessful result are handled the same way. payType stays as it
        // was, so the user can tap pay again.
        if (result == null || !result.isSuccess()) {
            buildServicePayFailDialog();
           return;
        }
        onOrderPaySuccess();
    }

    @Override
    public void onOrderPaySuccess() {
        showToast("支付成功");
        // Broadcasts a plain string event so that other subscribers can refresh their order data.
        // The success page receives orderDetailId, not the order id.
        EventBus.getDefault().post("event_refresh_integral_order");
        IntegralPaySuccessActivity.goIntent(this, order.getOrderDetailId());
        finish();
    }

    @Override
    public void onAlipayPreparedSuccess(String body) {
        alipay(body);
    }

    @Override
    public void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo) {
        wechatPay(weichatPayInfo);
    }

    private class ViewOnClickListener extends ViewSingleClickListener{
        @Override
        public void onSingleClick(View v) {
            // Choosing the method that is already selected returns early. Otherwise exactly one
            // checkbox gets the checked image and the other two get the normal one.
            switch(v.getId()){
                case R.id.balanceView: {
                    if (payType == 3) {
                        return;
                    }
                    payType = 3;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                }
                case R.id.recharge:{
                    // Recharge opens on top of this page without finishing it, so the countdown
                    // keeps running underneath.
                    startActivity(RechargeActivity.class);
                    break;
                }
                case R.id.aliView: {
                    if (payType == 1) {
                        return;
                    }
                    payType = 1;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                }
                case R.id.wechatView: {
                    if (payType == 2) {
                        return;
                    }
                    payType = 2;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    break;
                }
                case R.id.pay: {
                    // payType is 0 only until one of the three payment rows is tapped for the
                    // first time.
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

    /**
     * 支付订单
     */
    private void payOrder() {
        // Both values go to the presenter as strings. Which prepared-payment callback follows
        // depends on its response.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(order.getId()));
        map.put("payType", String.valueOf(payType));
        mPresenter.payOrder(map);
    }


    private static final int SDK_PAY_FLAG = 1;
    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there. That lets it update the UI and show dialogs for results that
     * arrive from the Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult aliPayResult = new AliPayResult((Map<String,String>)msg.obj);
                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // Only the status "9000" counts as success. Any other status, including an
                    // empty or null one, shows the failure dialog.
                    if (TextUtils.equals(resultStatus, "9000")){
                        onOrderPaySuccess();
                    } else {
                        buildServicePayFailDialog();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on a separate
                // thread. The result map is handed back through mHandler.
                PayTask alipay = new PayTask(IntegralPayOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(WeichatPayInfo data) {
        // Server-prepared fields are copied one by one into the PayReq, with packageValue taken
        // from getWpackage. This method does not wait for the outcome; event() handles it when an
        // EventWechatPayResult arrives.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId= data.getPrepayid();
        request.nonceStr= data.getNoncestr();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();
        request.packageValue = data.getWpackage();
        WechatUtils.getWechatApi().sendReq(request);
    }

    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is converted to whole seconds before it is formatted for the
            // label.
            binding.surplusTime.setText("确认支付时间：" + DateUtils.timestampFormat4((millisUntilFinished / 1000), true));
        }

        @Override
        public void onFinish() {
            // Takes the same exit as the timeout check in getIntentData: a toast, the order detail
            // page, then finish.
            showToast("订单支付超时");
            OrderIntegralDetailActivity.goIntent(IntegralPayOrderActivity.this, order.getId());
            finish();
        }
    }

    private void buildServicePayFailDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view,null);
        // The listener reads mServicePayFailDialog only when it is clicked. By that time the
        // assignment below has already stored the dialog that was shown.
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePayFailDialog.dismiss();
            }
        });

        // Each failure builds and shows a new dialog 300 dp wide and replaces the field with it.
        mServicePayFailDialog = new ApplicationDialog.Builder(this,R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300),-2)
                .setCancelAble(false)
                .show();
    }
}
