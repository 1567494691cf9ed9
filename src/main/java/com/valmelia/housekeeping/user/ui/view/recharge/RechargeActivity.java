/*
 * Lets a logged-in user top up a wallet balance, either by picking a preset package or by typing
 * an amount, and then paying through Alipay or WeChat. Loading starts a chain: the presenter
 * fetches the user info, and that callback shows the balance and then asks for the package list.
 * The recharge button sends the amount or package id, with the chosen channel, to the presenter.
 * Its order callback leads to a payment request, and the prepared callback hands the payment to
 * the Alipay SDK on a worker thread or to the WeChat API. Both paths end in the same success toast
 * or failure dialog. On success a string event is posted that this screen also receives, which
 * runs the loading chain again.
 */
package com.valmelia.housekeeping.user.ui.view.recharge;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.RechargeActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.adapter.RechargeMealAdapter;
import com.valmelia.housekeeping.user.ui.view.recharge.iview.IRechargeView;
import com.valmelia.housekeeping.user.ui.view.recharge.presenter.RechargePresenter;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargeActivityBinding, RechargePresenter> implements IRechargeView {

    /**
     * Marks Alipay results sent from the payment thread to mHandler; handleMessage ignores every
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 充值方式
     */
    private int rechargeType = -1/*1-支付宝；2-微信*/;

    /**
     * Holds the package list and its single checked position, where -1 means no package is chosen;
     * recharge() then uses the typed amount instead.
     */
    private RechargeMealAdapter mealAdapter;


    @Override
    protected boolean getIntentData() {
        // The login check runs before any setup. When the user is not logged in, it opens the
        // login screen, closes this one and returns false, which stands for an aborted start.
        if (UserUtils.getInstance().isLogin()) {
            return super.getIntentData();
        } else {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
    }

    @Override
    protected void initView() {
        binding.aliView.setOnClickListener(new ViewOnClickListener());
        binding.wechatView.setOnClickListener(new ViewOnClickListener());
        binding.rechargeAgreement.setOnClickListener(new ViewOnClickListener());
        binding.recharge.setOnClickListener(new ViewOnClickListener());

        binding.rechargeMealRv.setLayoutManager(new LinearLayoutManager(this));
        // Typing an amount clears the package selection, so only one input is active at a time.
        // Clearing the field back to empty does not bring the old selection back. mealAdapter is
        // only assigned below, but the watcher touches it only when the text changes, after
        // initView has finished.
        binding.rechargeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mealAdapter.setCheckedIndex(-1);
                }
            }
        });
        mealAdapter = new RechargeMealAdapter();
        mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing a package empties the typed amount. setText(null) fires
                // afterTextChanged with empty text, so the watcher leaves the new checked index in
                // place.
                mealAdapter.setCheckedIndex(position);
                binding.rechargeNumber.setText(null);
            }
        });
        binding.rechargeMealRv.setAdapter(mealAdapter);
        // Adds a transparent 10dp gap between package items.
        binding.rechargeMealRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setToolbarBack(R.color.color_171005)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle("钱包充值")
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setMenuText("余额明细")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.white))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(BalanceBillActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected RechargePresenter getPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first request. Because both subscribers are sticky,
        // EventBus also delivers to them, on registration, the last matching event posted with
        // postSticky.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        // This is reached after onOrderPaySuccess posts its own event. It reloads the balance and
        // then, through onGetUserinfoSuccess, the package list.
        if (TextUtils.equals(eventName, "event_refresh_userinfo")) {
            mPresenter.selectUserinfo();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatPayResult event) {
        // A null event is treated like a failed one, and both show the failure dialog.
        if (event != null && event.isSuccess()) {
            onOrderPaySuccess();
        } else {
            buildServicePayFailDialog();
        }
    }

    @Override
    public void onOrderPaySuccess() {
        showToast("充值成功");
        EventBus.getDefault().post("event_refresh_userinfo");
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        if (data != null) {
            // The balance label changes only when data is present. The package request is sent in
            // every case, so the package list still loads when the user info is null.
            binding.balance.setText(StringUtils.moneyFormat(data.getAccount()));
        }
        mPresenter.selectRechargeMeal();
    }

    @Override
    public void onGetRechargeMealSuccess(List<RechargeMeal> data) {
        // The adapter's own list is cleared and refilled, not replaced. A null result leaves it
        // empty.
        mealAdapter.getData().clear();
        if (data != null) {
            mealAdapter.addData(data);
        }
        mealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaceOrderSuccess(PrepareOrder data, int payType) {
        // The payType received here is forwarded unchanged into the payOrder request, together
        // with the new order's id.
        payOrder(data.getId(), payType);
    }

    @Override
    public void onAlipayPreparedSuccess(String body) {
        alipay(body);
    }

    @Override
    public void onWechatPreparedSuccess(WeichatPayInfo weichatPayInfo) {
        wechatPay(weichatPayInfo);
    }

    private void recharge() {
        // Checks run in order: first an amount or a package, then a channel. For example, with
        // package 2 checked, an empty field and no channel, the first check passes and the
        // payment-method toast appears.
        if (mealAdapter.getCheckedIndex() == -1 && TextUtils.isEmpty(binding.rechargeNumber.getText())) {
            showToast("请选择充值套餐或输入充值金额");
            return;
        }

        if (rechargeType == -1) {
            showToast("请选择支付方式");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        // A typed amount takes priority and is sent as "money" exactly as typed, with no confId.
        // Only when the field is empty is the checked package's id sent as "confId".
        if (!TextUtils.isEmpty(binding.rechargeNumber.getText())) {
            map.put("money", binding.rechargeNumber.getText().toString());
        } else {
            map.put("confId", String.valueOf(mealAdapter.getItem(mealAdapter.getCheckedIndex()).getId()));
        }

        mPresenter.recharge(map, rechargeType);
    }

    /**
     * Builds the pay request from the order id and the channel code. The presenter replies through
     * onAlipayPreparedSuccess or onWechatPreparedSuccess.
     */
    private void payOrder(long orderId, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("payType", String.valueOf(payType));
        mPresenter.payOrder(map);
    }

    private void alipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                // raw result map goes back through mHandler, so it is handled on the main thread.
                PayTask alipay = new PayTask(RechargeActivity.this);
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

    /**
     * 微信支付
     *
     * @param data
     */
    private void wechatPay(WeichatPayInfo data) {
        // Copies each field of the server-provided payment info into a PayReq, then hands it to
        // the WeChat API. The result of sendReq is ignored. On this screen the outcome shows up
        // only through the EventWechatPayResult subscriber.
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

    /**
     * The handler is created together with the activity on the main thread, so handleMessage runs
     * there and may update views and show dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    aliPayResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the success code shown below goes to the same failure
                    // dialog as a WeChat failure.
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onOrderPaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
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
     * Holds the most recent failure dialog so that its confirm button can dismiss it. Each failure
     * builds a new dialog and overwrites this reference.
     */
    private ApplicationDialog mServicePayFailDialog;

    private void buildServicePayFailDialog() {
        // The layout is inflated with no parent because the dialog provides the window. Cancelling
        // is turned off, so the confirm button is the way this code gives for closing it.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mServicePayFailDialog.dismiss();
            }
        });
        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Each clickable view gets its own instance. Clicking the channel that is already selected
     * returns early. Switching channels sets both checkbox icons, so exactly one shows as checked.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.aliView:
                    if (rechargeType == 1) {
                        return;
                    }
                    rechargeType = 1;
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    break;
                case R.id.wechatView:
                    if (rechargeType == 2) {
                        return;
                    }
                    rechargeType = 2;
                    binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    break;
                case R.id.rechargeAgreement:
                    // Opens the recharge agreement page in the in-app web view, under the title
                    // shown.
                    WebViewActivity.goIntent(RechargeActivity.this, "充值协议", "https://shop.housekeeping.example/content.html?type=5");
                    break;
                case R.id.recharge:
                    // All validation and the request to the presenter happen inside recharge(), so
                    // this click only starts that flow.
                    recharge();
                    break;
                default:
                    break;
            }
        }
    }

}
