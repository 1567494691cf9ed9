/*
 * Shows the installed app version and the contact rows of an about screen, and runs the update
 * check. loadData asks the presenter for the service phone, and onGetServicePhoneSuccess shows or
 * hides the phone rows from that answer. A click on a phone row opens a confirm dialog that dials
 * the number shown in that row. The update row asks the presenter to check, and a version found
 * there comes back through onGetNewVersionSuccess, whose dialog hands it to the AppUpdate download
 * manager.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.AppVersion;
import com.valmelia.housekeeping.user.databinding.AboutUsActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.iview.IAboutUsView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.AboutUsPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.ApplicationUtils;
import com.valmelia.housekeeping.user.utils.IntentUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsActivityBinding, AboutUsPresenter> implements IAboutUsView {
    @Override
    protected void initView() {
        // Prefixes the installed version name, so a version name of 1.2.0 displays as V1.2.0.
        binding.version.setText("V" + ApplicationUtils.getVersionName(this));

        // Each clickable row gets its own listener instance, and every one of them dispatches on
        // the clicked view's id in onSingleClick.
        binding.businessPhoneView.setOnClickListener(new ViewOnClickListener());
        binding.servicePhoneView.setOnClickListener(new ViewOnClickListener());
        binding.officialAccount.setOnClickListener(new ViewOnClickListener());
        binding.checkUpdate.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("关于我们")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected AboutUsPresenter getPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectServicePhone();
    }

    /**
     * The phone cases read the number from the row's text view at click time, so they dial
     * whatever onGetServicePhoneSuccess last wrote there.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.businessPhoneView:
                    buildCallPhoneDialog("商务电话", binding.businessPhone.getText().toString());
                    break;
                case R.id.servicePhoneView:
                    buildCallPhoneDialog("客服电话", binding.servicePhone.getText().toString());
                    break;
                case R.id.officialAccount:
                    startActivity(WechatOfficialAccountActivity.class);
                    break;
                case R.id.checkUpdate:
                    mPresenter.checkUpdate();
                    break;
            }
        }
    }

    /**
     * The dialog message embeds both the title and the number. The negative button only dismisses,
     * and the positive one dismisses and then passes the number to IntentUtils.goCall.
     */
    private void buildCallPhoneDialog(String title, final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("是否拨打" + title + "：" + tel + "？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("拨号", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                IntentUtils.goCall(AboutUsActivity.this, tel);
            }
        });
        builder.create().show();
    }

    @Override
    public void onGetServicePhoneSuccess(String data) {
        // A null or empty result hides both phone rows and their divider lines. Otherwise the same
        // number is written into both the business and the service row.
        if (!TextUtils.isEmpty(data)) {
            binding.businessPhoneLine.setVisibility(View.VISIBLE);
            binding.businessPhoneView.setVisibility(View.VISIBLE);
            binding.servicePhoneLine.setVisibility(View.VISIBLE);
            binding.servicePhoneView.setVisibility(View.VISIBLE);
            binding.servicePhone.setText(data);
            binding.businessPhone.setText(data);
        } else {
            binding.businessPhoneLine.setVisibility(View.GONE);
            binding.businessPhoneView.setVisibility(View.GONE);
            binding.servicePhoneLine.setVisibility(View.GONE);
            binding.servicePhoneView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetNewVersionSuccess(final AppVersion data) {
        // An isForce of 1 makes the dialog non-cancelable, and since only the update button is
        // offered, it cannot be closed without starting the download. Any other value leaves it
        // cancelable.
        new AlertDialog.Builder(this)
                .setTitle(R.string.get_new_version)
                .setMessage(data.getVersionDesc())
                .setCancelable(!(data.getIsForce() == 1))
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startUpdate3(data);
                    }
                }).create().show();
    }

    /**
     * 下载器3：AZhon/AppUpdate
     */
    private void startUpdate3(AppVersion data) {
        // Without a download URL the method returns before anything is downloaded and shows no
        // message.
        if (TextUtils.isEmpty(data.getDownloadUrl())) return;
        DownloadManager manager = DownloadManager.getInstance(this);
        // The file name joins the app_name string and the version code, so version code 12 gives
        // the app name followed by _12.apk.
        String apkName = getResources().getString(R.string.app_name) + "_" + data.getVersionCode() + ".apk";
        manager.setApkName(apkName)
                .setApkUrl(data.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }
}
