/*
 * Hosts five tab fragments under a bottom navigation bar and swaps them by hiding and showing them
 * inside one container. It also turns presenter callbacks and EventBus events into dialogs or tab
 * changes. On load it registers with EventBus, asks the presenter for an update check, and starts
 * the new-member coupon lookup for a logged-in user. The presenter replies through
 * onGetNewVersionSuccess and onGetNewMemberCouponSuccess. mCurrentIndex is the state that
 * navigation taps, events and showFragment share.
 */
package com.valmelia.housekeeping.user.ui.view.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.azhon.appupdate.manager.DownloadManager;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AppVersion;
import com.valmelia.housekeeping.user.bean.Coupon;
import com.valmelia.housekeeping.user.databinding.MainActivityBinding;
import com.valmelia.housekeeping.user.event.EventCheckClassify;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.CircleFragment;
import com.valmelia.housekeeping.user.ui.view.main.iview.IMainView;
import com.valmelia.housekeeping.user.ui.view.main.presenter.MainPresenter;
import com.valmelia.housekeeping.user.ui.view.order.OrderFragment;
import com.valmelia.housekeeping.user.ui.widget.bottomNavi.BottomNavigationBar;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter>
        implements IMainView {
    public static final String EXTRA_EMCHAT_ERROR = "extra_emchat_error";

    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The value -1 means no tab is shown yet, so the first showFragment call has nothing to hide
     * and never matches a real index.
     */
    private int mCurrentIndex = -1;
    private boolean isEmchatError = false;
    private ApplicationDialog mNewMemberRedEnvelopesDialog;

    @Override
    protected boolean getIntentData() {
        // The flag defaults to false when the extra is absent.
        isEmchatError = getIntent().getBooleanExtra(EXTRA_EMCHAT_ERROR, false);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The insertion order fixes the index that the navigation bar and showFragment use: 0
        // home, 1 classify, 2 circle, 3 order, 4 my.
        mFragments.add(new HomeFragment());
        mFragments.add(new ClassifyFragment());
        mFragments.add(new CircleFragment());
        mFragments.add(new OrderFragment());
        mFragments.add(new MyFragment());
        binding.bottomNavi.setOnBottomNavigationClickListener(new BottomNavigationBar.OnBottomNavigationClickListener() {
            @Override
            public boolean onNavigationClick(int index) {
                showFragment(index);
                return true;
            }
        });
        // showFragment never touches the bar, so tab 0 is marked in the bar and then displayed as
        // a separate step.
        binding.bottomNavi.setChecked(0);
        showFragment(0);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadData() {
        // Both subscribers are sticky, so EventBus delivers a matching sticky event that was
        // posted earlier as soon as this registration happens.
        EventBus.getDefault().register(this);
        mPresenter.checkUpdate();
        // This direct call runs the coupon check once even when no event was posted, and it still
        // does nothing for a user who is not logged in.
        onEvent("event_refresh_userinfo");
        if (isEmchatError) {
            // When the activity is started with the extra set, onTokenInvalid runs once the data
            // has loaded.
            onTokenInvalid();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The assignment inside the condition stores the new intent's flag and tests it, so a
        // later intent without the extra resets the flag to false.
        if (isEmchatError = intent.getBooleanExtra(EXTRA_EMCHAT_ERROR, false)) {
            onTokenInvalid();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // TextUtils.equals accepts a null event without throwing.
        if (TextUtils.equals("event_refresh_userinfo", event) && UserUtils.getInstance().isLogin()) {
            mPresenter.selectNewMemberCoupon();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCheckClassify event) {
        // If the classify tab is already current, showFragment returns early and only the bar is
        // updated.
        binding.bottomNavi.setChecked(1);
        showFragment(1);
    }

    @Override
    public void onGetNewMemberCouponSuccess(Coupon data) {
        buildNewMemberRedEnvelopesDialog(data);
    }

    @Override
    public void onGetNewVersionSuccess(AppVersion data) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.get_new_version)
                .setMessage(data.getVersionDesc())
                .setCancelable(data.getIsForce() != 1)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUpdate3(data);
                    }
                })
                .create().show();
    }

    private void startUpdate3(AppVersion data) {
        // With a null or empty URL, tapping update closes the dialog and starts nothing.
        if (TextUtils.isEmpty(data.getDownloadUrl())) {
            return;
        }
        // The APK is named from the app name, an underscore and the version code; for example,
        // version code 12 gives the app name followed by "_12.apk".
        DownloadManager.getInstance(this)
                .setApkName(getResources().getString(R.string.app_name) + "_" + data.getVersionCode() + ".apk")
                .setApkUrl(data.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    private void showFragment(int index) {
        // Re-tapping the current tab builds no transaction.
        if (mCurrentIndex == index) {
            return;
        }
        // Video players tagged "circle" are released on every real tab switch.
        VideoViewManager.instance().releaseByTag("circle");
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = mFragments.get(index);
        Fragment oldFragment = null;

        if (mCurrentIndex != -1) {
            oldFragment = mFragments.get(mCurrentIndex);
        }

        // Each fragment is added the first time it is shown and is only hidden or shown
        // afterwards, so it keeps its views across switches.
        if (fragment.isAdded()) {
            if (oldFragment != null) ft.hide(oldFragment);
            ft.show(fragment);
        } else {
            ft.add(R.id.frameLayout, fragment);
            if (oldFragment != null) ft.hide(oldFragment);
        }
        ft.show(fragment);
        // This commit still runs after the state has been saved, but the change can be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss();
        // The index is updated after the commit, so the next switch hides this fragment.
        mCurrentIndex = index;
    }

    private void buildNewMemberRedEnvelopesDialog(Coupon data) {
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.home_new_member_red_envelopes_dialog_view, null);
        ((TextView) dialogView.findViewById(R.id.amount)).setText(String.valueOf(data.getDiscountMoney()));
        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is assigned before the dialog is shown, so it is set by the time
                // either button can be tapped.
                mNewMemberRedEnvelopesDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewMemberRedEnvelopesDialog.dismiss();
                // The dialog closes first, and then the presenter is asked to claim the coupon.
                mPresenter.receiveNewMemberCoupon(data);
            }
        });

        // Each coupon result builds a new dialog and replaces the field.
        mNewMemberRedEnvelopesDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
    }
}
