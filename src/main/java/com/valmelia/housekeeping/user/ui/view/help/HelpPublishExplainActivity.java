/*
 * Shows the explanation screen seen before publishing a help request. It routes four buttons to
 * going back, a call dialog, online support or publishing. The support phone is requested from the
 * presenter on load. Publishing is gated by the real-name audit held in helpInfoVo. Both fields
 * start null and are set only by the presenter's success callbacks, so what the buttons do depends
 * on whether those callbacks have arrived yet.
 */
package com.valmelia.housekeeping.user.ui.view.help;

import android.app.AlertDialog;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HelpInfoVo;
import com.valmelia.housekeeping.user.databinding.HelpPublishExplainActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.help.iview.IHelpPublishExplainView;
import com.valmelia.housekeeping.user.ui.view.help.presenter.HelpPublishExplainPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

/**
 * Implements IHelpPublishExplainView so the presenter created in getPresenter can push results
 * back through onGetServicePhoneSuccess and onGetHelpVerifyInfoSuccess.
 */
public class HelpPublishExplainActivity extends BaseActivity<HelpPublishExplainActivityBinding, HelpPublishExplainPresenter>
        implements IHelpPublishExplainView {

    private String servicePhone;
    private HelpInfoVo helpInfoVo;

    @Override
    protected boolean getIntentData() {
        // A user who is not logged in is sent to the login screen and this activity closes;
        // returning false skips the superclass intent handling.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.back.setOnClickListener(onClick);
        binding.servicePhone.setOnClickListener(onClick);
        binding.onlineService.setOnClickListener(onClick);
        binding.publishHelp.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected HelpPublishExplainPresenter getPresenter() {
        return new HelpPublishExplainPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the phone number is requested here; helpInfoVo arrives through its own callback and
        // stays null until then.
        mPresenter.selectServicePhone();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.servicePhone:
                    // Covers a phone that never loaded or came back blank, so the dialog never
                    // shows an empty number.
                    if (StringUtils.isNoChars(servicePhone)) {
                        showToast("获取客服电话失败，请联系在线客服");
                    } else {
                        buildCallPhoneDialog();
                    }
                    break;
                case R.id.onlineService:
                    IntentUtils.goCustomer(HelpPublishExplainActivity.this);
                    break;
                case R.id.publishHelp:
                    // 判断实名信息
                    if (helpInfoVo != null && helpInfoVo.getStudyAudit() != null && helpInfoVo.getStudyAudit().getStatus() == 1) {
                        // Status 1 means the audit passed, so the user goes straight to the
                        // publish screen and this explanation page closes.
                        startActivity(HelpPublishActivity.class);
                        finish();
                    } else {
                        if (helpInfoVo != null && helpInfoVo.getStudyAudit() != null) {
                            if (helpInfoVo.getStudyAudit() != null) {
                                // 获取申请状态
                                // 0=待审批，1=审批通过
                                String content = helpInfoVo.getStudyAudit().getStatus() == 0 ? "实名信息审核中" : "实名信息未通过";
                                // Any status other than 0 is reported as failed, not only an
                                // explicit rejection.
                                showToast(content);
                            }
                        } else {
                            showToast("请先完成实名认证");
                        }
                        // Every case that is not a passed audit, including a null helpInfoVo, ends
                        // on the verification screen, with this activity left open underneath.
                        startActivity(HelpVerifyActivity.class);
                    }
                    break;
            }
        }
    };

    @Override
    public void onGetServicePhoneSuccess(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    @Override
    public void onGetHelpVerifyInfoSuccess(HelpInfoVo helpInfoVo) {
        this.helpInfoVo = helpInfoVo;
    }

    /**
     * 构建拨打电话弹窗
     */
    private void buildCallPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HelpPublishExplainActivity.this);
        builder.setTitle("客服热线");
        // servicePhone is non-blank here because the click handler checks it before building the
        // dialog.
        builder.setMessage("是否拨打客服热线：" + servicePhone + "？");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("拨号", (dialog, which) -> {
            dialog.dismiss();
            IntentUtils.goCall(this, servicePhone);
        });
        builder.create().show();
    }
}
