/*
 * Runs the startup gate. After the presenter reports the verify status, it asks for agreement to
 * the user terms and privacy policy if none is stored. It then requests location permission and
 * races a location fix against a three-second timer. Whichever finishes first calls userJudge,
 * which sets push state and logs in to chat when needed, then opens the main screen and closes
 * this one. The isTimerFinish flag and the timer cancellation stop a late location result from
 * navigating a second time, though it still stores the coordinates in Constant.
 */
package com.valmelia.housekeeping.user.ui.view.login;

import android.Manifest;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.user.App;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.WelcomeActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.iview.IWelcomeView;
import com.valmelia.housekeeping.user.ui.view.login.presenter.WelcomePresenter;
import com.valmelia.housekeeping.user.ui.view.main.MainActivity;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.LocationUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomePresenter> implements EasyPermissions.PermissionCallbacks,IWelcomeView {

    private static final int REQUEST_CODE_PERMISSION = 11;

    /**
     * Set once the timer runs out; after that, onLocationChanged still stores the location but no
     * longer navigates.
     */
    private boolean isTimerFinish;
    private ApplicationDialog mPrivateAgreementDialog;

    /**
     * Fine and coarse location are checked together, and hasPermissions is true only when every
     * entry is granted.
     */
    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Timer mTimer;

    @Override
    protected WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Three seconds in total with one-second ticks; the timer is created here but started only
        // in startLocation, once permission is held.
        mTimer = new Timer(3 * 1000, 1000);
        mPresenter.selectVerifyStatus();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending onFinish from running userJudge and starting MainActivity
        // after this screen is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions. It then calls onPermissionsGranted or
        // onPermissionsDenied, and reruns startLocation once all requested permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial skips location and the login checks and goes straight to the main screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        goIntent();
    }

    @Override
    public void onGetVerifyStatusSuccess() {
        isShowPrivateAgreement();
    }

    /**
     * The agreement flag stored in UserUtils decides whether the dialog appears; once it is set,
     * later launches go straight to location.
     */
    private void isShowPrivateAgreement(){
        if (!UserUtils.getInstance().isAgree()){
            buildPrivateAgreementDialog();
        }else{
            startLocation();
        }
    }

    private void buildPrivateAgreementDialog() {
        // The dialog body is built by appending five pieces in order: the lead text, the terms
        // link, a joining word, the privacy link and the closing text.
        View view = LayoutInflater.from(this).inflate(R.layout.welcome_user_and_private_agreement_dialog_view,null);
        TextView contentView = view.findViewById(R.id.content);

        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于；为了向您提供选择头像、保存图片等功能，我们需要向您获取手机储存权限。您可以在“设置”中查看、变更和删除对本应用的授权。" + "\n" + "您可阅读");
        contentView.append(builder1);

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        builder2.append("《用户协议》");
        // A tap opens WebViewActivity with a page title and the address of the terms page.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(mActivity,"用户使用协议","https://shop.company.example/content.html?type=1");
            }
        };
        // The click span and the color span both cover the whole link text.
        builder2.setSpan(clickableSpan2,0,builder2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(span2,0,builder2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(builder2);

        SpannableStringBuilder builder3 = new SpannableStringBuilder();
        builder3.append("和");
        contentView.append(builder3);

        SpannableStringBuilder builder4 = new SpannableStringBuilder();
        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#1FB3E2"));
        builder4.append("《隐私政策》");
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(mActivity,"隐私协议","https://shop.company.example/content.html?type=2");
            }
        };
        builder4.setSpan(clickableSpan4,0,builder4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder4.setSpan(span4,0,builder4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(builder4);

        SpannableStringBuilder builder5 = new SpannableStringBuilder();
        builder5.append("了解详细信息，如您同意，请点击“同意”开始使用并接受我们的服务。");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.append(builder5);

        // Closing without agreeing finishes the screen, so no location, login or main screen
        // follows.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()){
                mPrivateAgreementDialog.dismiss();
            }
            finish();
        });

        // The agreement is saved before continuing, so the dialog is skipped on the next launch.
        view.findViewById(R.id.agree).setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()){
                mPrivateAgreementDialog.dismiss();
            }
            UserUtils.getInstance().setAgree(true);
            startLocation();
        });

        // The dialog is 300dp wide with its cancel option turned off, so only the close or agree
        // buttons leave it.
        mPrivateAgreementDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300),ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        // With permission held, the timer starts alongside the location request. Without it,
        // EasyPermissions shows a prompt and calls this method again once permission is granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mTimer.start();
            LocationUtils.initLocation(this, this::onLocationChanged);
        } else {
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取定位权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * 定位刷新
     *
     * @param amapLocation
     */
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stops the race as soon as any result arrives.
        mTimer.cancel();
        // A null result leaves the earlier Constant values in place, but the flow still proceeds.
        if (amapLocation != null) {
            Constant.city = amapLocation.getCity();
            Constant.poiname = amapLocation.getPoiName();
            Constant.latitude = amapLocation.getLatitude();
            Constant.longitude = amapLocation.getLongitude();
        }
        // If the timer already fired, userJudge has already navigated; skipping it avoids a second
        // MainActivity launch.
        if (!isTimerFinish) {
            userJudge();
        }
    }

    private void userJudge() {
        // For example, a logged-in user whose chat client is disconnected goes through
        // emchatLogin. A logged-out user gets push stopped and goes straight to the main screen.
        if (UserUtils.getInstance().isLogin()) {
            if (EMClient.getInstance().isConnected()) {
                JPushInterface.resumePush(getApplicationContext());
                goIntent();
            } else {
                //环信登录
                emchatLogin();
            }
        } else {
            // Push is stopped through both the App instance and this activity's application
            // context.
            JPushInterface.stopPush(App.getApp());
            JPushInterface.stopPush(getApplicationContext());
            goIntent();
        }
    }

    private void emchatLogin() {
        // Logs in to the chat client with credentials held by UserUtils; both callbacks end in
        // goIntent, so a failed chat login still reaches the main screen.
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(), UserUtils.getInstance().getEChatPass(), new EMCallBack() {

            @Override
            public void onSuccess() {
                JPushInterface.resumePush(getApplicationContext());
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                goIntent();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // Error code 200 gets the same push resume and data loading as success; any other
                // code logs the user out before moving on.
                if (code == 200) {
                    JPushInterface.resumePush(getApplicationContext());
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                } else {
                    UserUtils.getInstance().logout();
                }
                goIntent();
            }
        });
    }

    private void goIntent() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void initView() {

    }

    /**
     * A CountDownTimer whose ticks are ignored; only its end matters, as the fallback when no
     * location arrives in time.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // The flag is set before userJudge so that a location result arriving afterwards does
            // not navigate again.
            isTimerFinish = true;
            userJudge();
        }
    }
}
