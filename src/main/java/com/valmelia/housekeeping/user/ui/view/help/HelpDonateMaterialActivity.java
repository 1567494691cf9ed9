/*
 * Collects a material donation for one project month. It shows the recipient's name, phone and
 * address passed in by goIntent, takes courier details, a quantity and an optional remark, and
 * submits them through HelpDonateMaterialPresenter. The agreement and anonymity toggles are kept
 * as booleans and mirrored into checkbox images by setAgreementUI and setSecretUI. All buttons
 * share one ViewSingleClickListener, and submit runs checkParams, which validates the input and
 * builds the request map. On success it posts an EventBus event, opens HelpDonateSuccessActivity
 * with the chosen quantity, and closes.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.HelpDonateMaterialActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpDonateMaterialView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpDonateMaterialPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HelpDonateMaterialActivity extends BaseActivity<HelpDonateMaterialActivityBinding, HelpDonateMaterialPresenter>
        implements IHelpDonateMaterialView {
    /**
     * Required. A value of 0 is treated as missing and closes the screen in getIntentData.
     */
    private int projectMonthId;
    private String name;
    private String phone;
    private String address;
    /**
     * Both flags start false. The agreement must be ticked before submit can go through, and a
     * donation is not anonymous unless toggled.
     */
    private boolean isAgree;
    private boolean isSecret;

    private static final String EXTRA_PROJECT_MONTH_ID = "extra_project_month_id";
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_PHONE = "extra_phone";
    private static final String EXTRA_ADDRESS = "extra_address";

    /**
     * Only projectMonthId is checked when the screen opens; name, phone and address are passed
     * through without checks.
     */
    public static void goIntent(Context context, int projectMonthId, String name, String phone, String address) {
        Intent intent = new Intent(context, HelpDonateMaterialActivity.class);
        intent.putExtra(EXTRA_PROJECT_MONTH_ID, projectMonthId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_ADDRESS, address);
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
        // The login check runs first, so the extras are read only for a logged-in user.
        projectMonthId = getIntent().getIntExtra(EXTRA_PROJECT_MONTH_ID, 0);
        name = getIntent().getStringExtra(EXTRA_NAME);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        // getIntExtra falls back to 0, so an intent without the project month extra ends here.
        if (projectMonthId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, for example "12/500". The limit itself is
                // not enforced in this code.
                binding.inputLength.setText(editable.length() + "/500");
            }
        });
        // The remark area is visible only while this is checked. checkParams uses the same check
        // to decide whether to send a remark.
        binding.isHasRemark.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.remarkView.setVisibility(View.VISIBLE);
            } else {
                binding.remarkView.setVisibility(View.GONE);
            }
        });
        // Paints both checkboxes from their starting false state before any click.
        setAgreementUI();
        setSecretUI();
        binding.name.setText(name);
        binding.phone.setText(phone);
        binding.address.setText(address);
        binding.copy.setOnClickListener(onClick);
        binding.less.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.agreement.setOnClickListener(onClick);
        binding.agreeCheckbox.setOnClickListener(onClick);
        binding.anonymousCheckbox.setOnClickListener(onClick);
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
    protected HelpDonateMaterialPresenter getPresenter() {
        return new HelpDonateMaterialPresenter(this);
    }

    @Override
    public void onHelpDonateMaterialSuccess() {
        // The event is a plain String, so only subscribers that accept a String receive it.
        EventBus.getDefault().post("event_donate_success");
        // Passes 2 and the quantity still shown in the number field. The field is read before
        // finish() runs.
        HelpDonateSuccessActivity.goIntent(HelpDonateMaterialActivity.this,
                2, Integer.parseInt(binding.number.getText().toString()));
        finish();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.agreement:
                    WebViewActivity.goIntent(mActivity, "捐赠须知", "https://shop.example/content.html?type=6");
                    break;
                case R.id.agreeCheckbox:
                    // Each click flips the flag and repaints right away, so the image always
                    // matches the value checkParams will read.
                    isAgree = !isAgree;
                    setAgreementUI();
                    break;
                case R.id.anonymousCheckbox:
                    isSecret = !isSecret;
                    setSecretUI();
                    break;
                case R.id.copy:
                    // Joins the three recipient fields with single spaces, giving "name phone
                    // address". A null field becomes the text "null" through string concatenation.
                    StringUtils.copy(mActivity, name + " " + phone + " " + address);
                    showToast("复制成功");
                    break;
                case R.id.less: {
                    int num = Integer.parseInt(binding.number.getText().toString());
                    // The quantity cannot go below 1. At 1 the press returns from onSingleClick
                    // without changing the field.
                    if (num <= 1) return;
                    num--;
                    binding.number.setText(String.valueOf(num));
                    break;
                }
                case R.id.add: {
                    // No upper bound is applied here; each press adds one.
                    int num = Integer.parseInt(binding.number.getText().toString());
                    num++;
                    binding.number.setText(String.valueOf(num));
                    break;
                }
                case R.id.submit:
                    checkParams();
                    break;
            }

        }
    };

    private void checkParams() {
        // Courier name and number are both required. They are checked before the agreement, so a
        // user missing both sees the courier message first.
        if (StringUtils.isNoChars(binding.deliveryName.getText().toString()) ||
                StringUtils.isNoChars(binding.deliveryNumber.getText().toString())) {
            showToast("请输入快递信息");
            return;
        }
        if (!isAgree) {
            showToast("请阅读并同意《捐赠须知》");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("deliveryName", binding.deliveryName.getText().toString().trim());
        params.put("deliveryNum", binding.deliveryNumber.getText().toString().trim());
        // The anonymity flag is sent as the integer 1 or 0, not as a boolean.
        params.put("isSecret", isSecret ? 1 : 0);
        params.put("num", Integer.parseInt(binding.number.getText().toString()));
        params.put("projectMonthId", projectMonthId);
        // With remarks enabled but left blank, a fixed default message is sent. With remarks
        // disabled, the remark key is left out of the request.
        if (binding.isHasRemark.isChecked()) {
            if (StringUtils.isNoChars(binding.content.getText().toString())) {
                params.put("remark", "加油！一切都会变得更好~");
            } else {
                params.put("remark", binding.content.getText().toString().trim());
            }
        }
        mPresenter.helpDonateMaterial(params);
    }

    /**
     * Called at start and after every agreement toggle, so the checkbox image tracks isAgree.
     */
    private void setAgreementUI() {
        if (isAgree) {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            binding.agreeCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * The anonymity checkbox uses a different pair of icons from the agreement checkbox and is
     * repainted after each toggle.
     */
    private void setSecretUI() {
        if (isSecret) {
            binding.anonymousCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
        } else {
            binding.anonymousCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
        }
    }
}
