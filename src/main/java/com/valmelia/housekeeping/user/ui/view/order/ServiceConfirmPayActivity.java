/*
 * Lets a logged-in user pay for a prepared service order by balance, Alipay or WeChat, and routes
 * the outcome. Launch extras carry the order, an optional order ID and a meal flag. Without an
 * order ID the screen enforces a 15-minute window from the order's creation date, both on entry
 * and with a countdown that sends the user to the order detail when it runs out. Pressing pay
 * sends the order ID and payType to the presenter, whose Alipay or WeChat callbacks start the
 * matching payment flow. The Alipay result returns through a Handler and the WeChat result through
 * a sticky EventBus event, and each ends in the success screen or a fail dialog.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.ServiceConfirmPayActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceConfirmPayView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceConfirmPayPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceConfirmPayActivity extends BaseActivity<
        ServiceConfirmPayActivityBinding,
        ServiceConfirmPayPresenter
        >
        implements IServiceConfirmPayView
{
    /**
     * Extra keys shared by goIntent and getIntentData, so the two must stay in step.
     */
    private static final String EXTRA_ORDER_DETAIL = "extra_order_detail";
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_IS_MEAL = "extra_is_meal";

    /**
     * Message code that marks the Alipay result so mHandler can pick it out.
     */
    private static final int SDK_PAY_FLAG = 1;

    private PrepareOrder order;
    private String orderId;
    /**
     * Passed unchanged to the success screen, which treats 1 as a meal package.
     */
    private int isMeal;
    /**
     * Selected method: 0 before any choice, 1 Alipay, 2 WeChat, 3 balance; it is sent as payType
     * and must be non-zero before paying.
     */
    private int payType;

    private ApplicationDialog mServicePayFailDialog;//支付失败

    /**
     * Created only when no order ID was passed, and cancelled in onDestroy so onFinish cannot
     * navigate away from a closed screen.
     */
    private Timer mTimer;//剩余时间

    /**
     * Entry point without an order ID, which turns on the 15-minute payment window.
     */
    public static void goIntent(Context context, PrepareOrder order, int isMeal) {
        goIntent(context, order, null, isMeal);
    }

    public static void goIntent(Context context, PrepareOrder order, String orderId, int isMeal) {
        Intent intent = new Intent(context, ServiceConfirmPayActivity.class);
        intent.putExtra(EXTRA_ORDER_DETAIL, order);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_IS_MEAL, isMeal);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Login is checked before any extra is read, so a logged-out user goes to login and this
        // screen closes.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        order = (PrepareOrder) getIntent().getSerializableExtra(EXTRA_ORDER_DETAIL);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        isMeal = getIntent().getIntExtra(EXTRA_IS_MEAL, 0);

        // The order is needed by every later step (price, timer, ID), so a missing one ends the
        // screen here.
        if (null == order) {
            showToast("未传递参数");
            finish();
            return false;
        }

        // Without an order ID, more than 900000 ms (15 minutes) since the creation date ends
        // payment here; an order created 16 minutes ago goes to the order detail instead.
        if (TextUtils.isEmpty(orderId)) {
            //已经过了15分钟，跳转到订单详情
            if ((System.currentTimeMillis() - DateUtils.getTimeMillis(order.getCreateDate())) > 15 * 60 * 1000) {
                showToast("支付已超时");
                OrderServiceDetailActivity.goIntent(this, TextUtils.isEmpty(orderId) ? String.valueOf(order.getId()) : orderId);
                finish();
                return false;
            }
        }

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //支付金额
        binding.price.setText(String.valueOf(order.getMoney()));

        //有订单ID时不显示剩余支付时间
        if (!TextUtils.isEmpty(orderId)) {
            // The countdown label only makes sense while the 15-minute window applies, which is
            // when no order ID was passed.
            binding.surplusTime.setVisibility(View.GONE);
        } else {
            binding.surplusTime.setVisibility(View.VISIBLE);
        }

        // Every clickable view gets its own listener instance, and all of them route into the
        // single switch in ViewOnClickListener.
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
    protected ServiceConfirmPayPresenter getPresenter() {
        return new ServiceConfirmPayPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here lets the sticky WeChat result reach event(), including a result posted
        // before this screen subscribed.
        EventBus.getDefault().register(this);

        //无订单ID时才开始倒计时
        if (TextUtils.isEmpty(orderId)) {
            //计算15分钟倒计时时间
            mTimer = new Timer((15 * 60 * 1000) - (System.currentTimeMillis() - DateUtils.getTimeMillis(order.getCreateDate())), 1000);
            // Remaining time is 900000 ms minus the time since creation; an order created 10
            // minutes ago gives 300000 ms, counted down in 1-second ticks.
            mTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        super.onDestroy();
    }

    /**
     * 微信支付结果
     *
     * @param weChatPayResultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatPayResult weChatPayResultEvent) {
        // A missing event is handled as a failed payment.
        if (null == weChatPayResultEvent) {
            buildServicePayFailDialog();
            return;
        }

        if (weChatPayResultEvent.isSuccess()) {
            onOrderPaySuccess();
        } else {
            buildServicePayFailDialog();
        }
    }

    @Override
    public void onOrderPaySuccess() {
        showToast("支付成功");
        EventBus.getDefault().post("event_refresh_service_order");
        EventBus.getDefault().post("event_refresh_userinfo");
        ServicePaySuccessActivity.goIntent(this, TextUtils.isEmpty(orderId) ? String.valueOf(order.getId()) : orderId, isMeal);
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

    private void payOrder() {
        Map<String, String> paramsMap = new HashMap<>();
        // The request always uses the order's numeric ID, and the presenter answers through the
        // IServiceConfirmPayView callbacks above.
        paramsMap.put("orderId", String.valueOf(order.getId()));
        paramsMap.put("payType", String.valueOf(payType));

        ((ServiceConfirmPayPresenter) mPresenter).payOrder(paramsMap);
    }

    /**
     * 支付宝
     *
     * @param orderInfo
     */
    private void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends the result
        // map back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ServiceConfirmPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result map is wrapped to read its status. As the comment below says,
                    // only status 9000 counts as success; any other status shows the fail dialog.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onOrderPaySuccess();
                    } else {
                        buildServicePayFailDialog();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 调用微信支付
     */
    private void wechatPay(WeichatPayInfo data) {
        // Copies each server-prepared field into a PayReq. The payment outcome arrives later as an
        // EventWechatPayResult and is not returned by sendReq.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        request.packageValue = data.getWpackage();

        IWXAPI msgApi = WechatUtils.getWechatApi();
        msgApi.sendReq(request);
    }

    /**
     * 支付失败dialog
     */
    private void buildServicePayFailDialog() {
        // A new dialog is built on each failure. It cannot be cancelled, and only its confirm
        // button dismisses it, which leaves the user on this screen to pay again.
        View mView = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);

        mView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePayFailDialog.dismiss();
            }
        });

        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(mView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 处理点击事件
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.balanceView: {
                    // Choosing the current method again does nothing. Otherwise payType changes
                    // and only the matching checkbox shows the checked image; the other two
                    // branches follow the same pattern.
                    if (payType == 3) {
                        return;
                    }
                    payType = 3;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                }
                break;
                case R.id.recharge: {
                    // Opens recharge without leaving this screen, so the user can top up the
                    // balance and come back to pay.
                    startActivity(RechargeActivity.class);
                }
                break;
                case R.id.aliView: {
                    if (payType == 1) {
                        return;
                    }
                    payType = 1;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);

                }
                break;
                case R.id.wechatView: {
                    if (payType == 2) {
                        return;
                    }
                    payType = 2;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                }
                break;
                case R.id.pay: {
                    // Paying is blocked until a method has been chosen.
                    if (payType == 0) {
                        showToast("请选择支付方式");
                        return;
                    }

                    payOrder();
                }
                break;
            }
        }
    }

    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is turned into whole seconds before formatting, so 299500 ms
            // shows as 299 seconds.
            binding.surplusTime.setText("确认支付时间：" + DateUtils.timestampFormat4(millisUntilFinished / 1000, true));
        }

        @Override
        public void onFinish() {
            // When the window runs out, the user is sent to the order's detail page and this
            // screen closes.
            showToast("订单支付超时");
            OrderServiceDetailActivity.goIntent(ServiceConfirmPayActivity.this, String.valueOf(order.getId()));
            finish();
        }
    }

}
