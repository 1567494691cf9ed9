/*
 * Settings page that shows the current cache size and sends each row tap to a screen, a web page
 * or an action. All taps go through one ViewSingleClickListener subclass that dispatches on view
 * id. It starts with the same login gate as the feedback page. Logout is a chain: a confirm dialog
 * calls SettingsPresenter.logout, and onLogoutSuccess then broadcasts refresh events and closes
 * the page. Clear cache empties the picture-library and app caches, then sets the label directly.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.SettingsActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.AddressActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.report.ReportCenterActivity;
import com.valmelia.housekeeping.user.ui.view.settings.iview.ISettingsView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.SettingsPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.CacheUtils;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity<SettingsActivityBinding, SettingsPresenter> implements ISettingsView {

    /**
     * Held in a field so the dialog's button listeners can dismiss it. buildLogoutDialog replaces
     * it each time it runs.
     */
    private ApplicationDialog mLogoutDialog;

    @Override
    protected boolean getIntentData() {
        // Same gate as the feedback page: logged-out users get a toast, go to login, and this page
        // finishes and returns false.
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

        // The size is read once during view setup. After that, only the clear-cache action changes
        // this label.
        binding.cacheSize.setText(CacheUtils.getTotalCacheSize(this));

        // Every row gets the same kind of listener. Which action runs is decided only by the view
        // id in onSingleClick.
        binding.userinfo.setOnClickListener(new ViewOnClickListener());
        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.updatePassword.setOnClickListener(new ViewOnClickListener());
        binding.feedback.setOnClickListener(new ViewOnClickListener());
        binding.reportCenter.setOnClickListener(new ViewOnClickListener());
        binding.commonProblem.setOnClickListener(new ViewOnClickListener());
        binding.ratingUs.setOnClickListener(new ViewOnClickListener());
        binding.userAgreement.setOnClickListener(new ViewOnClickListener());
        binding.privateAgreement.setOnClickListener(new ViewOnClickListener());
        binding.aboutUs.setOnClickListener(new ViewOnClickListener());
        binding.logout.setOnClickListener(new ViewOnClickListener());
        binding.watchAccount.setOnClickListener(new ViewOnClickListener());
        binding.clearCache.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("设置")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected SettingsPresenter getPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public void onLogoutSuccess() {
        // Three plain string events go out through the default EventBus so that screens listening
        // for these exact strings can refresh, then the page closes.
        EventBus.getDefault().post("event_refresh_userinfo");
        EventBus.getDefault().post("event_refresh_shopping_car");
        EventBus.getDefault().post("event_refresh_service_order");
        finish();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            // Ids not listed fall through and do nothing.
            switch (v.getId()) {
                case R.id.userinfo:
                    startActivity(UserinfoActivity.class);
                    break;
                case R.id.addressView:
                    startActivity(AddressActivity.class);
                    break;
                case R.id.updatePassword:
                    startActivity(UpdatePasswordActivity.class);
                    break;
                case R.id.feedback:
                    startActivity(FeedbackActivity.class);
                    break;
                case R.id.reportCenter:
                    startActivity(ReportCenterActivity.class);
                    break;
                case R.id.commonProblem:
                    startActivity(CommonProblemActivity.class);
                    break;
                case R.id.ratingUs:
                    IntentUtils.goAppMarket(SettingsActivity.this);
                    break;
                case R.id.userAgreement:
                    // Both agreement rows open the same web view. They differ only in title and in
                    // the type query parameter of the address.
                    WebViewActivity.goIntent(SettingsActivity.this, "用户使用协议", "https://agreements.example/content.html?type=1");
                    break;
                case R.id.privateAgreement:
                    WebViewActivity.goIntent(SettingsActivity.this, "隐私协议", "https://agreements.example/content.html?type=2");
                    break;
                case R.id.aboutUs:
                    startActivity(AboutUsActivity.class);
                    break;
                case R.id.watchAccount:
                    startActivity(WechatOfficialAccountActivity.class);
                    break;
                case R.id.clearCache:
                    // Both the picture-library cache directories and the app caches are deleted.
                    // The label is then set to "0KB" without measuring again.
                    PictureFileUtils.deleteAllCacheDirFile(SettingsActivity.this);
                    CacheUtils.clearAllCache(SettingsActivity.this);
                    binding.cacheSize.setText("0KB");
                    break;
                case R.id.logout:
                    buildLogoutDialog();
                    break;
            }
        }
    }

    private void buildLogoutDialog() {
        // Reuses the shopping car delete dialog layout with its text replaced. It is inflated with
        // no parent, and the dialog builder sets its size.
        View contentView = LayoutInflater.from(mActivity)
                .inflate(R.layout.shopping_car_delete_dialog_view, null);

        TextView content = contentView.findViewById(R.id.content);
        content.getPaint().setFakeBoldText(true);
        content.setText("确定要退出登录吗？");

        TextView confirm = contentView.findViewById(R.id.confirm);
        contentView.findViewById(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLogoutDialog.dismiss();
                    }
                });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before logout is requested, so it is already gone when
                // onLogoutSuccess finishes the page.
                mLogoutDialog.dismiss();
                mPresenter.logout();
            }
        });
        // The dialog cannot be cancelled, so only cancel or confirm closes it. Its width is 300dp
        // converted to pixels and its height wraps the content.
        mLogoutDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(contentView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
