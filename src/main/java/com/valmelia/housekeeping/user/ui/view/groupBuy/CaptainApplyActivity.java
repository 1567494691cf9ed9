/*
 * Shows the group-buy captain application form, which is prefilled and then locked or left
 * editable according to the applicant's audit status. Only logged-in users reach the form.
 * loadData asks the presenter for captain info, and the answer comes back through the
 * ICaptainApplyView callbacks, which fill the fields, set the button and tip, or open the result
 * screen. Tapping the area row asks the presenter for region data that feeds a wheel dialog, and
 * the apply button checks the four fields before handing them to the presenter. A scroll listener
 * fades the toolbar in over the header poster.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.CaptainInfo;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.bean.Province;
import com.valmelia.housekeeping.user.databinding.CaptainApplyActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.dialog.WheelProvinceDialog;
import com.valmelia.housekeeping.user.ui.view.groupBuy.iview.ICaptainApplyView;
import com.valmelia.housekeeping.user.ui.view.groupBuy.presenter.CaptainApplyPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptainApplyActivity extends BaseActivity<CaptainApplyActivityBinding, CaptainApplyPresenter> implements ICaptainApplyView {

    @Override
    protected boolean getIntentData() {
        // Guests are sent to login and this screen finishes, returning false instead of the
        // superclass result; captainApply depends on a logged-in user for the userId it sends.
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
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(this);
        // The poster keeps a 750:400 width-to-height ratio using integer math, e.g. a 1080 px wide
        // screen gives 1080*400/750 = 576 px.
        int posterHeight = metrics.widthPixels * 400 / 750;
        // This is the scroll distance over which the toolbar fades in: the poster height minus the
        // status bar and 50 dp, e.g. 576 - 72 - 150 = 354 px at density 3.
        float alphaHeight = posterHeight - ImmersionBar.getStatusBarHeight(this) - DisplayUtils.dp2px(50);
        ((LinearLayout.LayoutParams) binding.headerPoster.getLayoutParams()).height = posterHeight;
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha grows linearly with scroll and is capped at 1, e.g. scrollY 177 over 354 gives
            // 0.5; the divider line shows only at full opacity and stays hidden during any partial
            // fade.
            float alpha = scrollY / alphaHeight;
            if (alpha >= 1) {
                binding.line.setAlpha(1);
                alpha = 1;
            } else {
                binding.line.setAlpha(0);
            }
            binding.statusBar.setAlpha(alpha);
            binding.toolbarBack.setAlpha(alpha);
            // Above 0.3 the back arrow and title switch from white to black to stand out against
            // the fading-in toolbar; the 0.5 from the example above gives black.
            if (alpha > 0.3f) {
                binding.back.setImageResource(R.mipmap.ic_arrow_back_black);
                binding.title.setTextColor(Color.BLACK);
            } else {
                binding.back.setImageResource(R.mipmap.ic_arrow_back_white);
                binding.title.setTextColor(Color.WHITE);
            }
        });
        // All three clickable views share one listener that dispatches on view id.
        binding.back.setOnClickListener(onClick);
        binding.areaView.setOnClickListener(onClick);
        binding.captainApply.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true).init();
    }

    @Override
    protected CaptainApplyPresenter getPresenter() {
        return new CaptainApplyPresenter(this);
    }

    @Override
    protected void loadData() {
        // The presenter's answer comes back through onGetCaptainInfoSuccess.
        mPresenter.selectCaptainInfo();
    }

    /**
     * Status 0 (under review) locks the form and replaces this screen with the result screen.
     * Status 1 locks it and shows a congratulation tip. Status 2 opens the result screen with the
     * remark but leaves this form editable with a reapply button. Any other status only fills the
     * fields. Null means no application yet and gives an empty editable form.
     */
    @Override
    public void onGetCaptainInfoSuccess(CaptainInfo captainInfo) {
        if (captainInfo != null) {
            binding.name.setText(captainInfo.getName());
            binding.phone.setText(captainInfo.getPhone());
            binding.area.setText(captainInfo.getAddress());
            binding.address.setText(captainInfo.getApartment());
            if (captainInfo.getAuditStatus() == 0) {
                binding.captainTip.setText("团长信息审核中");
                binding.captainTip.setVisibility(View.VISIBLE);
                binding.captainApply.setVisibility(View.GONE);
                binding.name.setEnabled(false);
                binding.phone.setEnabled(false);
                // Both flags are cleared on the area row so taps no longer reach the listener that
                // opens the region picker.
                binding.areaView.setClickable(false);
                binding.areaView.setEnabled(false);
                binding.address.setEnabled(false);
                // This screen finishes right after the result screen starts, so going back from
                // the result screen skips this locked form.
                CaptainApplyResultActivity.goIntent(this, 0);
                finish();
            } else if (captainInfo.getAuditStatus() == 1) {
                binding.captainTip.setText("恭喜你，已通过团长审核，正式成为团长！");
                binding.captainTip.setVisibility(View.VISIBLE);
                binding.captainApply.setVisibility(View.GONE);
                binding.name.setEnabled(false);
                binding.phone.setEnabled(false);
                binding.areaView.setClickable(false);
                binding.areaView.setEnabled(false);
                binding.address.setEnabled(false);
            } else if (captainInfo.getAuditStatus() == 2) {
                // Unlike status 0, this screen stays open, so closing the result screen returns to
                // the unlocked form for resubmission.
                CaptainApplyResultActivity.goIntent(this, 2, captainInfo.getRemark());
                binding.captainTip.setText("拒绝原因：" + captainInfo.getRemark());
                binding.captainTip.setVisibility(View.VISIBLE);
                binding.captainApply.setVisibility(View.VISIBLE);
                binding.captainApply.setText("重新申请");
                binding.name.setEnabled(true);
                binding.phone.setEnabled(true);
                binding.areaView.setClickable(true);
                binding.areaView.setEnabled(true);
                binding.address.setEnabled(true);
            }
        } else {
            binding.captainTip.setVisibility(View.GONE);
            binding.captainApply.setVisibility(View.VISIBLE);
            binding.captainApply.setText("申请成为团长");
            binding.name.setEnabled(true);
            binding.phone.setEnabled(true);
            binding.areaView.setClickable(true);
            binding.areaView.setEnabled(true);
            binding.address.setEnabled(true);
        }
    }

    @Override
    public void onGetPartnerInfoSuccess(PartnerInfo partnerInfo) {
        // The four fields are prefilled only when data exists; unlike the captain callback, this
        // changes no enabled, tip or button state.
        if (partnerInfo != null) {
            binding.name.setText(partnerInfo.getName());
            binding.phone.setText(partnerInfo.getPhone());
            binding.area.setText(partnerInfo.getAddress());
            binding.address.setText(partnerInfo.getApartment());
        }
    }

    @Override
    public void onGetPcdSuccess(List<Province> list) {
        // The dialog returns a province, city and district, which are joined with single spaces
        // into the area text that captainApply later sends as address.
        WheelProvinceDialog.build(this, list, (province, city, district) ->
                binding.area.setText(province.getName() + " " + city.getName() + " " + district.getName())
        );
    }

    /**
     * Shared by back, areaView and captainApply; any other id is ignored.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.areaView:
                    mPresenter.selectCity();
                    break;
                case R.id.captainApply:
                    captainApply();
                    break;
            }
        }
    };

    /**
     * 团长申请
     */
    private void captainApply() {
        // Fields are checked in form order, and the first blank one stops submission with its own
        // toast, so at most one message shows per tap.
        if (StringUtils.isNoChars(binding.name.getText().toString())) {
            showToast("请填写联系人姓名");
            return;
        }
        if (StringUtils.isNoChars(binding.phone.getText().toString())) {
            showToast("请填写联系电话");
            return;
        }
        if (StringUtils.isNoChars(binding.area.getText().toString())) {
            showToast("请选择所在区域");
            return;
        }
        if (StringUtils.isNoChars(binding.address.getText().toString())) {
            showToast("请填写常驻小区");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The region text is sent under address and the community field under apartment. This
        // matches how onGetCaptainInfoSuccess reads getAddress into area and getApartment into
        // address.
        map.put("address", binding.area.getText().toString());
        map.put("apartment", binding.address.getText().toString());
        map.put("name", binding.name.getText().toString());
        map.put("phone", binding.phone.getText().toString());
        map.put("userId", UserUtils.getInstance().getUserId());
        mPresenter.captainApply(map);
    }
}
