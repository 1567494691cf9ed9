/*
 * Lets a logged-in user submit a partner application or view an earlier one. goIntent passes an
 * optional PartnerInfo, which getIntentData reads after the login check. initView then fills and
 * locks the form according to the audit status, or shows a blank form when no info was given. The
 * apply button runs field checks before handing a request map to PartnerApplyPresenter; on success
 * a refresh string is posted on EventBus and the screen closes.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.databinding.PartnerApplyActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IPartnerApplyView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.PartnerApplyPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PartnerApplyActivity extends BaseActivity<PartnerApplyActivityBinding, PartnerApplyPresenter> implements IPartnerApplyView{

    private static final String EXTRA_PARTNER_INFO = "extra_partner_info";

    /**
     * Null when the screen opens without an earlier application; it decides between the blank-form
     * branch and the status branch in initView.
     */
    private PartnerInfo partnerInfo;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }

        // Read only after the login check, since a user who is not logged in leaves before this
        // line.
        partnerInfo = (PartnerInfo) getIntent().getSerializableExtra(EXTRA_PARTNER_INFO);

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        if (partnerInfo != null) {
            binding.name.setText(partnerInfo.getName());
            binding.telephone.setText(partnerInfo.getPhone());
            binding.address.setText(partnerInfo.getAddress());
            binding.village.setText(partnerInfo.getApartment());
            binding.verifyLine.setVisibility(View.VISIBLE);
            binding.verifyView.setVisibility(View.VISIBLE);

            // Status 0 and 1 lock the name, phone and address fields and hide the apply button,
            // while 2 unlocks them for a new submission. Any other value matches no case and
            // leaves those views as the layout set them, apart from the verify rows shown above.
            switch (partnerInfo.getAuditStatus()) {
                case 0: // 审核中
                    binding.name.setEnabled(false);
                    binding.telephone.setEnabled(false);
                    binding.address.setEnabled(false);
                    binding.apply.setVisibility(View.GONE);
                    binding.verifyStatus.setText("审核中");
                    binding.verifyStatus.setTextColor(ContextCompat.getColor(this, R.color.black));
                    binding.reasonLine.setVisibility(View.GONE);
                    binding.reasonView.setVisibility(View.GONE);

                    break;
                case 1: // 审核通过
                    binding.name.setEnabled(false);
                    binding.telephone.setEnabled(false);
                    binding.address.setEnabled(false);
                    binding.apply.setVisibility(View.GONE);
                    binding.verifyStatus.setText("审核通过");
                    binding.verifyStatus.setTextColor(ContextCompat.getColor(this, R.color.black));
                    binding.reasonLine.setVisibility(View.GONE);
                    binding.reasonView.setVisibility(View.GONE);

                    break;
                case 2: // 审核不通过
                    binding.name.setEnabled(true);
                    binding.telephone.setEnabled(true);
                    binding.address.setEnabled(true);
                    binding.apply.setVisibility(View.VISIBLE);
                    binding.apply.setText("重新申请");
                    binding.verifyStatus.setText("审核不通过");
                    binding.verifyStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff2400));
                    // The reason rows appear only with a non-null remark; an empty remark still
                    // shows them, with blank text.
                    if (partnerInfo.getRemark() != null) {
                        binding.refuseReason.setText(partnerInfo.getRemark());
                        binding.reasonLine.setVisibility(View.VISIBLE);
                        binding.reasonView.setVisibility(View.VISIBLE);
                    } else {
                        binding.reasonLine.setVisibility(View.GONE);
                        binding.reasonView.setVisibility(View.GONE);
                    }

                    break;
            }
        } else {
            binding.name.setEnabled(true);
            binding.telephone.setEnabled(true);
            binding.address.setEnabled(true);
            binding.apply.setVisibility(View.VISIBLE);
            binding.apply.setText("确定申请");
            binding.verifyLine.setVisibility(View.GONE);
            binding.verifyView.setVisibility(View.GONE);
            binding.reasonLine.setVisibility(View.GONE);
            binding.reasonView.setVisibility(View.GONE);
        }

        // Attached in every branch, but only reachable while the button is visible, that is with
        // no earlier record or with status 2.
        binding.apply.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                applyPartner();
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("申请邀请赚钱资格")
                .builder();
    }

    @Override
    protected PartnerApplyPresenter getPresenter() {
        return new PartnerApplyPresenter(this);
    }

    /**
     * Passing null opens the blank application form; a non-null PartnerInfo travels as a
     * Serializable extra.
     */
    public static void goIntent(Context context, PartnerInfo partnerInfo) {
        Intent intent = new Intent(context, PartnerApplyActivity.class);
        intent.putExtra(EXTRA_PARTNER_INFO, partnerInfo);
        context.startActivity(intent);
    }

    @Override
    public void onApplyPartnerSuccess() {
        showToast("提交成功");
        // A plain, non-sticky post, so only subscribers registered at that moment receive it,
        // before this screen finishes.
        EventBus.getDefault().post("event_refresh_partner_info");
        finish();
    }

    /**
     * 申请
     */
    private void applyPartner() {
        // The checks run in form order and stop at the first empty field, so each tap shows at
        // most one prompt.
        if (TextUtils.isEmpty(binding.name.getText())) {
            showToast("请输入名字");
            return;
        }
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(binding.address.getText())) {
            showToast("请输入住址");
            return;
        }
        if (TextUtils.isEmpty(binding.village.getText())) {
            showToast("请输入小区名称");
            return;
        }

        // Keys are sent as written, including deplayName for the name field; the user id is turned
        // into a string to fit the map's value type.
        Map<String, String> param = new HashMap<>();
        param.put("address", binding.address.getText().toString());
        param.put("deplayName", binding.name.getText().toString());
        param.put("community", binding.village.getText().toString());
        param.put("phone", binding.telephone.getText().toString());
        param.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));

        mPresenter.applyPartner(param);
    }

}
