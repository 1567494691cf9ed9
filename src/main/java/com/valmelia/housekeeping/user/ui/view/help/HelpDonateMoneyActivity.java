/*
 * Collects a donation for one project month, sends it to the presenter, and shows the result. The
 * amount comes either from the preset grid (10, 20, 30) or from the custom field, and the two
 * choices exclude each other. The payment method, agreement flag and anonymity flag are also
 * gathered, then checkParams validates them and routes the request by payment type. For Alipay,
 * payV2 runs on a worker thread and its result is posted to mHandler on the main thread. For
 * WeChat, the outcome arrives through the sticky EventBus subscription registered in loadData.
 * Both success paths end in onOrderPaySuccess, and both failure paths show the same dialog.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AliPayResult;
import com.valmelia.housekeeping.user.bean.WeichatPayInfo;
import com.valmelia.housekeeping.user.databinding.HelpDonateMoneyActivityBinding;
import com.valmelia.housekeeping.user.event.EventWechatPayResult;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.adapter.HelpDonateAmountAdapter;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpDonateMoneyView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpDonateMoneyPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.GridSpaceItemDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpDonateMoneyActivity extends BaseActivity<HelpDonateMoneyActivityBinding, HelpDonateMoneyPresenter> implements IHelpDonateMoneyView {

    /**
     * Intent key written by goIntent and read back in getIntentData.
     */
    private static final String EXTRA_PROJECT_MONTH_ID = "extra_project_month_id";

    /**
     * Tags Alipay result messages so mHandler can tell them apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    private int projectMonthId;
    /**
     * 0 means nothing chosen, 1 means Alipay and 2 means WeChat; it starts at 0, so checkParams
     * refuses to submit until a method is tapped.
     */
    private int payment;
    /**
     * Flipped by each tap on its checkbox and never reset while the screen is open.
     */
    private boolean isAgree;
    /**
     * Flipped by the anonymity checkbox and sent to the server as 1 or 0.
     */
    private boolean isSecret;
    private HelpDonateAmountAdapter donateAmountAdapter;
    /**
     * Holds the most recently built failure dialog so its confirm button can dismiss it; each
     * failure builds a new dialog and overwrites this reference.
     */
    private ApplicationDialog mServicePayFailDialog;

    /**
     * Entry point used by callers; the id must be non-zero or getIntentData closes the screen
     * again.
     */
    public static void goIntent(Context context, int projectMonthId) {
        Intent intent = new Intent(context, HelpDonateMoneyActivity.class);
        intent.putExtra(EXTRA_PROJECT_MONTH_ID, projectMonthId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // Users who are not logged in are sent to login before any id is read, and returning false
        // stops the rest of the setup.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // 0 is the default for a missing extra, so a zero id is treated as "not passed".
        projectMonthId = getIntent().getIntExtra(EXTRA_PROJECT_MONTH_ID, 0);
        if (projectMonthId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Three columns, so the three preset amounts fill exactly one row.
        binding.donateAmountRv.setLayoutManager(new GridLayoutManager(this, 3));
        donateAmountAdapter = new HelpDonateAmountAdapter();
        // Tapping a preset clears the custom text; the emptied text leaves the custom watcher
        // doing nothing, so the new checked index survives.
        donateAmountAdapter.setOnItemClickListener((adapter, view, position) -> {
            donateAmountAdapter.setCheckedIndex(position);
            binding.customAmount.setText(null);
        });
        donateAmountAdapter.addData(10);
        donateAmountAdapter.addData(20);
        donateAmountAdapter.addData(30);
        binding.donateAmountRv.setAdapter(donateAmountAdapter);
        binding.donateAmountRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(15f), false));
        //自定义金额输入监听
        binding.customAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank custom input clears the preset selection (index -1); deleting the
                // text does not restore a preset.
                if (!StringUtils.isNoChars(s.toString())) {
                    donateAmountAdapter.setCheckedIndex(-1);
                }
            }
        });
        //留言输入监听
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 12 typed characters display as
                // 12/500.
                binding.inputLength.setText(s.length() + "/500");
            }
        });
        // Toggles only visibility; checkParams reads the same checked state to decide whether a
        // remark is sent.
        binding.isHasRemark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.remarkView.setVisibility(View.VISIBLE);
            } else {
                binding.remarkView.setVisibility(View.GONE);
            }
        });
        // Paints the indicators from the field defaults, so both payment marks start unchecked and
        // both checkboxes start off.
        setPaymentUI();
        setAgreementUI();
        setSecretUI();
        // One listener serves every tappable control and dispatches by view id.
        binding.submit.setOnClickListener(onClick);
        binding.aliView.setOnClickListener(onClick);
        binding.wechatView.setOnClickListener(onClick);
        binding.agreeCheckbox.setOnClickListener(onClick);
        binding.anonymousCheckbox.setOnClickListener(onClick);
        binding.agreement.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("立即帮助")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected HelpDonateMoneyPresenter getPresenter() {
        return new HelpDonateMoneyPresenter(this);
    }

    @Override
    protected void loadData() {
        // The sticky subscription means an EventWechatPayResult posted before registration is
        // still delivered as soon as this runs.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatPayResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                onOrderPaySuccess();
            } else {
                buildServicePayFailDialog();
            }
        } else {
            buildServicePayFailDialog();
        }
    }

    @Override
    public void onAlipayPreparedSuccess(String orderInfo) {
        // payV2 blocks until the payment finishes, so it runs off the main thread; the result map
        // travels in a Message tagged SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onWechatPreparedSuccess(WeichatPayInfo payInfo) {
        // Copies each prepay field from the server response into the request; the payment outcome
        // comes back later through event(), not from this call.
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        req.packageValue = payInfo.getWpackage();
        WechatUtils.getWechatApi().sendReq(req);
    }

    @Override
    public void onOrderPaySuccess() {
        // Broadcasts a plain string event to other subscribers before this screen closes.
        EventBus.getDefault().post("event_donate_success");
        // The amount is recomputed from the current selection. If the checked index is -1, the
        // custom text is parsed; otherwise the preset value is used, so index 1 gives 20. Type 1
        // makes the success screen show the text for a payment.
        HelpDonateSuccessActivity.goIntent(this, 1, donateAmountAdapter.getCheckedIndex() == -1 ? Float.parseFloat(binding.customAmount.getText().toString()) : donateAmountAdapter.getData().get(donateAmountAdapter.getCheckedIndex()));
        finish();
    }

    /**
     * 支付宝支付结果回调
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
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
     * 点击事件监听
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.aliView:
                    // Choosing a method stores its code and repaints both indicators, so the
                    // previous choice is visually cleared.
                    payment = 1;
                    setPaymentUI();
                    break;
                case R.id.wechatView:
                    payment = 2;
                    setPaymentUI();
                    break;
                case R.id.agreeCheckbox:
                    isAgree = !isAgree;
                    setAgreementUI();
                    break;
                case R.id.anonymousCheckbox:
                    isSecret = !isSecret;
                    setSecretUI();
                    break;
                case R.id.agreement:
                    // Opens the donation terms in the in-app web view.
                    WebViewActivity.goIntent(mActivity, "捐赠须知", "https://shop.example/content.html?type=6");
                    break;
                case R.id.submit:
                    // Submitting runs validation first; nothing is sent unless every check passes.
                    checkParams();
                    break;
            }
        }
    };

    /**
     * 提交参数检查
     */
    private void checkParams() {
        // The amount is valid if a preset is checked, or if the custom text is non-blank and
        // parses above zero. For example, "0" is rejected and "5.5" is accepted. The checks run in
        // order (amount, method, agreement), and the first failure shows a toast and returns.
        if (donateAmountAdapter.getCheckedIndex() == -1 && (StringUtils.isNoChars(binding.customAmount.getText().toString()) || Float.parseFloat(binding.customAmount.getText().toString()) <= 0)) {
            showToast("请选择或输入自定义捐赠金额");
            return;
        }
        if (payment == 0) {
            showToast("请选择支付方式");
            return;
        }
        if (!isAgree) {
            showToast("请阅读并同意《捐赠须知》");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A custom amount is stored as a Float, while a preset is stored as the adapter's element
        // value.
        if (donateAmountAdapter.getCheckedIndex() == -1) {
            map.put("money", Float.parseFloat(binding.customAmount.getText().toString()));
        } else {
            map.put("money", donateAmountAdapter.getData().get(donateAmountAdapter.getCheckedIndex()));
        }
        map.put("payType", payment);
        map.put("projectMonthId", projectMonthId);
        map.put("isSecret", isSecret ? 1 : 0);
        // A remark is added only when the box is checked; blank text falls back to a default
        // encouragement line, and other text is trimmed.
        if (binding.isHasRemark.isChecked()) {
            if (StringUtils.isNoChars(binding.content.getText().toString())) {
                map.put("remark", "加油！一切都会变得更好~");
            } else {
                map.put("remark", binding.content.getText().toString().trim());
            }
        }
        // Only codes 1 and 2 reach the presenter; the earlier payment == 0 check keeps the
        // unchosen state from getting here.
        if (payment == 1) {
            mPresenter.aliHelpDonateMoney(map);
        } else if (payment == 2) {
            mPresenter.wechatHelpDonateMoney(map);
        }
    }

    /**
     * 设置支付方式
     */
    private void setPaymentUI() {
        // The selected method gets the checked image and the other gets the normal one; code 0
        // shows both as normal.
        switch (payment) {
            case 1:
                binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                break;
            case 2:
                binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                break;
            default:
                binding.aliCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                binding.wechatCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                break;
        }
    }

    /**
     * 设置是否同意协议
     */
    private void setAgreementUI() {
        // Reflects isAgree, which checkParams requires to be true before submitting.
        if (isAgree) {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * 设置是否匿名
     */
    private void setSecretUI() {
        // Reflects isSecret, which is sent as the isSecret flag in the request.
        if (isSecret) {
            binding.anonymousCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
        } else {
            binding.anonymousCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
        }
    }

    /**
     * 构建支付失败提示
     */
    private void buildServicePayFailDialog() {
        // The tip view is inflated fresh for each failure.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.service_pay_fail_tip_dialog_view, null);
        // The field is assigned on the next line, before any click can happen, so the confirm
        // button dismisses this same dialog.
        dialogView.findViewById(R.id.confirm).setOnClickListener(v -> mServicePayFailDialog.dismiss());
        mServicePayFailDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim).setContentView(dialogView).setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT).show();
    }

}
