/*
 * Shows the partner-recruitment screen to a logged-in user, with either an apply button or a share
 * panel depending on the fetched partner info. getIntentData sends logged-out users to login;
 * loadData subscribes to EventBus and asks the presenter for the partner info, which comes back
 * through onGetPartnerInfoSuccess. That callback keeps the info for the apply screen and switches
 * which view is visible. Sharing goes through a bottom dialog with two targets. Each target
 * decodes and compresses a poster image off the main thread, then hands the invite link, title,
 * description and thumbnail to ShareUtils.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.PartnerInfo;
import com.valmelia.housekeeping.user.databinding.PartnerFindActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IPartnerFindView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.PartnerFindPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerFindActivity extends BaseActivity<PartnerFindActivityBinding, PartnerFindPresenter> implements IPartnerFindView {
    private ApplicationDialog mShareDialog;
    private PartnerInfo partnerInfo;

    @Override
    protected boolean getIntentData() {
        // For a logged-out user this shows a toast, opens the login screen, finishes this one and
        // returns false. The base result is reached only for logged-in users.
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
        // One listener class serves all three buttons and dispatches on the clicked view id.
        binding.partnerApply.setOnClickListener(new ViewOnClickListener());
        binding.inviteNameList.setOnClickListener(new ViewOnClickListener());
        binding.shareToFriend.setOnClickListener(new ViewOnClickListener());
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.partnerApply:
                    // partnerInfo is passed as it stands. It is still null if the fetch has not
                    // returned or the server gave none.
                    PartnerApplyActivity.goIntent(PartnerFindActivity.this, partnerInfo);
                    break;
                case R.id.inviteNameList:
                    startActivity(NameListActivity.class);
                    break;
                case R.id.shareToFriend:
                    buildShareDialog();
                    break;
            }
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("招募合伙人")
                .builder();
    }

    @Override
    protected PartnerFindPresenter getPresenter() {
        return new PartnerFindPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the fetch. Because the subscriber is sticky, a sticky String
        // event posted earlier is delivered at registration.
        EventBus.getDefault().register(this);
        mPresenter.selectPartnerInfo();
    }

    /**
     * Every String event arrives here on the main thread. Only the refresh name triggers a new
     * fetch; the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String eventName) {
        if (TextUtils.equals(eventName, "event_refresh_partner_info")) {
            mPresenter.selectPartnerInfo();
        }
    }

    @Override
    public void onGetPartnerInfoSuccess(PartnerInfo data) {
        this.partnerInfo = data;
        // Only audit status 1 shows the share panel. For example, null info or status 0 shows the
        // apply button and hides the share panel.
        if (data == null || data.getAuditStatus() != 1) {
            binding.partnerApply.setVisibility(View.VISIBLE);
            binding.shareView.setVisibility(View.GONE);
        } else {
            binding.partnerApply.setVisibility(View.GONE);
            binding.shareView.setVisibility(View.VISIBLE);
        }
    }

    private void buildShareDialog() {
        // The invite link ends with the current user's id. Both target buttons below capture it.
        String url = "https://shop.example/#/pages/laxin/index?id=" + UserUtils.getInstance().getUserId();
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog_view, null);
        contentView.findViewById(R.id.wechatFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // 0: WeChat session
                share(0, url);
            }
        });
        contentView.findViewById(R.id.wechatCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                // 1: WeChat timeline
                share(1, url);
            }
        });
        // The dialog is full width, wraps its content, rises from the bottom and can be cancelled.
        // The click handlers read mShareDialog, which is assigned here before any click can
        // happen.
        mShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .setCancelAble(true)
                .show();
    }

    //分享到微信
    private void share(int scene, String url) {
        // The loading dialog opened here is closed in onPostExecute just before the share call.
        showDialog();
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // Decoding and compressing the poster run on a background thread. The result is
                // returned as Object and cast back to Bitmap in onPostExecute.
                return FileUtils.bitmapCompress(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_partner_find_poster), 32);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // This runs on the main thread with the scene and url captured from the enclosing
                // call.
                dismiss();
                ShareUtils.shareWebpage2Wechat(scene, url, "招募合伙人", "合伙人发送链接邀请好友注册，好友下单即享收益，活动长期有效", (Bitmap) o);
            }
        }.execute();
    }
}
