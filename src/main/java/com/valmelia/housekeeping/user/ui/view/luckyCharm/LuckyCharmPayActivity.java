/*
 * Lets a logged-in user pay for a lucky-charm package by balance, Alipay or WeChat. Intent extras
 * fix the package id, the amount and which of two order kinds is placed; the first kind also needs
 * an address, which arrives from the presenter or over EventBus. Pressing pay places an order
 * through the presenter, whose callbacks on this view then pay the order, hand an order string to
 * the Alipay SDK on a worker thread, or send a WeChat pay request. Alipay results return through a
 * main-thread Handler and WeChat results through an EventBus event; both end in a success finish
 * or a failure dialog.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.LuckyCharmPayActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.iview.ILuckyCharmPayView;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter.LuckyCharmPayPresenter;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyCharmPayActivity extends BaseActivity<LuckyCharmPayActivityBinding, LuckyCharmPayPresenter> implements ILuckyCharmPayView {

    /**
     * Keys shared by goIntent and getIntentData, so each value is written and read under the same
     * constant.
     */
    private static final String EXTRA_PAY_MONEY = "extra_pay_money";
    private static final String EXTRA_STATUS = "extra_status";
    private static final String EXTRA_LUCKY_CHARM_ID = "extra_lucky_charm_id";
    /**
     * Holds the most recently built failure dialog so that its confirm button can dismiss it.
     */
    private ApplicationDialog mServicePayFailDialog;
    /**
     * Tag that lets mHandler recognise messages carrying an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Null until a default or chosen address is delivered; while it is null the pay button refuses
     * the first order kind.
     */
    private UserAddress address;
    /**
     * Stays 0 until a payment option is tapped, and 0 blocks payment.
     */
    private int paymentType;//1 支付宝  2 微信支付 3 余额支付
    private int status; //1 锦鲤商城套餐  2 剩余商品套餐
    private int luckyCharmId;
    private float money;

    /**
     * Callers must pass a nonzero status, id and amount, because getIntentData closes the screen
     * when any of them is 0.
     */
    public static void goIntent(Context context, int status, int luckyId, float money) {
        Intent intent = new Intent(context, LuckyCharmPayActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_LUCKY_CHARM_ID, luckyId);
        intent.putExtra(EXTRA_PAY_MONEY, money);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Login is checked before the extras are read, so a logged-out user is sent to login and
        // this screen closes without validating anything.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        status = getIntent().getIntExtra(EXTRA_STATUS, 0);
        money = getIntent().getFloatExtra(EXTRA_PAY_MONEY, 0);
        luckyCharmId = getIntent().getIntExtra(EXTRA_LUCKY_CHARM_ID, 0);
        // Missing extras fall back to 0, so this catches absent as well as zero values; for the
        // float amount only an exact 0 is rejected, e.g. 0.01f passes.
        if (status == 0 || luckyCharmId == 0 || money == 0) {
            showToast("参数不合法");
            finish();
            return false;
        }
        // Both failure branches return false after finish(); only valid input reaches the base
        // class's own check.
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Every clickable view gets a separate listener instance, but all of them route through
        // the same switch on view id.
        binding.balanceView.setOnClickListener(new ViewOnClickListener());
        binding.recharge.setOnClickListener(new ViewOnClickListener());
        binding.aliView.setOnClickListener(new ViewOnClickListener());
        binding.wechatView.setOnClickListener(new ViewOnClickListener());
        binding.pay.setOnClickListener(new ViewOnClickListener());
        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.chooseAddress.setOnClickListener(new ViewOnClickListener());
        // String.valueOf on a float prints at least one decimal, so 100f shows as "100.0" and
        // 99.5f as "99.5".
        binding.orderTotal.setText(String.valueOf(money));

        // A status other than 1 or 2 leaves the address section and description as the layout
        // defines them, since getIntentData only excludes 0.
        if (status == 1) {
            binding.addressParentView.setVisibility(View.VISIBLE);
            binding.desc.setText("套餐购买后安居家政将在3个工作日内将上门查看您是否符合购买条件，如不符合将全额退款。");
        } else if (status == 2) {
            // The second order kind sends no address, so its address section is hidden.
            binding.addressParentView.setVisibility(View.GONE);
            binding.desc.setText("您的锦鲤资格已审核通过，请支付剩余锦鲤套餐价格。");
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("确认支付").builder();
    }

    @Override
    protected LuckyCharmPayPresenter getPresenter() {
        return new LuckyCharmPayPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the address request, and because both subscribers are sticky,
        // a UserAddress or WeChat result already posted as a sticky event is delivered at this
        // point.
        EventBus.getDefault().register(this);
        mPresenter.selectDefaultAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatPayResult eventWechatPayResult) {
        // A null event and an unsuccessful one both show the failure dialog.
        if (eventWechatPayResult != null && eventWechatPayResult.isSuccess()) {
            onOrderPaySuccess();
        } else {
            buildServicePayFailDialog();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetDefaultAddressSuccess(UserAddress data) {
        address = data;
        changeAddressView();
    }

    @Override
    public void onPlaceOrderSuccess(PrepareOrder data, int paymentType) {
        payOrder(data, paymentType);
    }

    @Override
    public void onOrderPaySuccess() {
        showToast("支付成功");
        // A plain string is posted as the event, so only subscribers taking a String receive it.
        EventBus.getDefault().post("event_refresh_userinfo");
        finish();
    }

    @Override
    public void onAlipayPreparedSuccess(String orderInfo) {
        alipay(orderInfo);
    }

    @Override
    public void onWechatPreparedSuccess(WeichatPayInfo data) {
        wechatPay(data);
    }

    /*******************************Http Request Start********************************/
    private void placePrepareLuckyCharmOrder() {
        // Needs a non-null address, which the pay click checks before calling; the user, address
        // id and package id are sent.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        params.put("address", String.valueOf(address.getId()));
        params.put("vipLuckyId", String.valueOf(luckyCharmId));
        mPresenter.placePrepareLuckyCharmOrder(params, paymentType);
    }

    private void placeSurplusLuckyCharmOrder() {
        // Only the user id is sent; neither the package id nor an address is part of this request.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.placeSurplusLuckyCharmOrder(params, paymentType);
    }

    private void payOrder(PrepareOrder order, int payType) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(order.getId()));
        // The type travels as its numeric code, e.g. 3 becomes "3".
        params.put("payType", String.valueOf(payType));
        mPresenter.payOrder(params);
    }

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(LuckyCharmPayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // its result map is handed to mHandler for handling on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
        // Each field of the prepared pay info is copied unchanged into the request; the outcome
        // comes back later as an EventWechatPayResult handled by event().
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
    /*******************************Http Request End********************************/

    private void changeAddressView() {
        if (address != null) {
            binding.addressView.setVisibility(View.VISIBLE);
            binding.chooseAddress.setVisibility(View.GONE);
            binding.name.setText(address.getRealName());
            binding.telephone.setText(address.getPhone());
            binding.poiAddress.setText(address.getPointsOfInterest());
            // Parts are joined with no separator, and the point of interest appears both on its
            // own line and inside this full address.
            binding.address.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getPointsOfInterest() + address.getDetail());
        } else {
            binding.addressView.setVisibility(View.GONE);
            binding.chooseAddress.setVisibility(View.VISIBLE);
        }
    }

    private void buildServicePayFailDialog() {
        // A new dialog is built on every failure and replaces the field, so confirm dismisses the
        // latest one.
        View view = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServicePayFailDialog.dismiss();
            }
        });
        // Not cancelable, so the confirm button is the only way to close it; width is fixed at
        // 300dp and height follows the content.
        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.balanceView:
                    // Tapping the already selected option returns early, skipping the redraw of
                    // the three check marks.
                    if (paymentType == 3) return;
                    paymentType = 3;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                case R.id.aliView:
                    if (paymentType == 1) return;
                    paymentType = 1;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                case R.id.wechatView:
                    if (paymentType == 2) return;
                    paymentType = 2;
                    binding.balanceCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    break;
                case R.id.pay:
                    // 0 is the initial value, meaning no option was tapped yet.
                    if (paymentType == 0) {
                        showToast("请选择支付方式");
                        return;
                    }
                    // Any status other than 1 goes to the second order kind, which needs no
                    // address.
                    if (status == 1) {
                        if (address == null) {
                            showToast("请选择地址");
                            return;
                        }
                        placePrepareLuckyCharmOrder();
                    } else
                        placeSurplusLuckyCharmOrder();
                    break;
                case R.id.addressView:
                case R.id.chooseAddress:
                    // Both the filled address card and the empty prompt open the address screen.
                    AddressActivity.goIntent(LuckyCharmPayActivity.this, true);
                    break;
                case R.id.recharge:
                    startActivity(RechargeActivity.class);
                    break;
            }
        }
    }

    @SuppressWarnings("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The worker thread always puts the payV2 map in obj, which makes this cast
                    // hold for SDK_PAY_FLAG messages.
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals treats a null status as unequal, so a missing status falls
                    // to the failure dialog.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onOrderPaySuccess();
                    } else
                        buildServicePayFailDialog();
                    break;
                }

            }
        }
    };
}
