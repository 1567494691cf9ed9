/*
 * Shows and edits the logged-in user's profile: avatar, display name, gender and bound phone.
 * Login is checked first, and a guest is sent to the login screen. Otherwise the presenter loads
 * the profile into onGetUserinfoSuccess, reports album or camera uploads to onAvatarUploadSuccess,
 * and receives the current avatar URL when Save is tapped. The avatar field is shared by those
 * callbacks and Save, so Save sends whichever URL was set last. Phone changes made on the
 * rebinding screen come back as a string event over EventBus.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.databinding.UserinfoActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.settings.iview.IUserinfoView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.UserinfoPresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserinfoActivity extends BaseActivity<UserinfoActivityBinding, UserinfoPresenter> implements IUserinfoView {
    /**
     * URL of the avatar to save; it stays null until the profile loads or an upload succeeds.
     */
    private String avatar;
    private ApplicationDialog mChooseAvatarDialog, mGenderDialog;

    @Override
    protected boolean getIntentData() {
        // Guests cannot view a profile, so the screen redirects to login, finishes itself and
        // returns false instead of reading intent data.
        if(!UserUtils.getInstance().isLogin()){
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.telephone.setText(UserUtils.getInstance().getPhone());

        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.changeAvatar.setOnClickListener(new ViewOnClickListener());
        binding.sexView.setOnClickListener(new ViewOnClickListener());
        binding.telephoneView.setOnClickListener(new ViewOnClickListener());
        binding.save.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(binding.statusBarView);
        immersionBar.init();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topView.getLayoutParams();
        // The header is the 200dp of content plus the status bar height filled by statusBarView.
        // With dp2px(200) at 600 px and a 72 px status bar, the header becomes 672 px. The params
        // object is changed in place.
        layoutParams.height = (int) (DisplayUtils.dp2px(200) + ImmersionBar.getStatusBarHeight(this));
    }

    @Override
    protected UserinfoPresenter getPresenter() {
        return new UserinfoPresenter(this);
    }

    @Override
    protected void loadData() {
        // With a sticky subscription, registering here delivers any phone-change event posted
        // earlier as well as later ones.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event){
        // Only the phone-change event is handled, and the number is reread from UserUtils rather
        // than carried in the event.
        if(TextUtils.equals(event, "event_telephone_binding_change")){
            binding.telephone.setText(UserUtils.getInstance().getPhone());
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        if(userinfo != null){
            avatar = userinfo.getAvatar();
            Glide.with(this).load(avatar).placeholder(R.mipmap.ic_launcher).into(binding.avatar);
            binding.displayName.setText(userinfo.getDisplayName());
            // Sex 1 shows male and 2 shows female. Any other value, 0 included, shows "未设置",
            // meaning not set.
            if(userinfo.getSex() == 1){
                binding.sex.setText("男");
            }else if(userinfo.getSex() == 2){
                binding.sex.setText("女");
            }else{
                binding.sex.setText("未设置");
            }
        }
    }

    @Override
    public void onAvatarUploadSuccess(String url) {
        // Keeping the uploaded URL here is what makes the next Save send the new avatar.
        avatar = url;
        Glide.with(this).load(avatar).placeholder(R.mipmap.ic_launcher).into(binding.avatar);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.changeAvatar:
                    buildChooseAvatarDialog();
                    break;
                case R.id.sexView:
                    buildChooseGenderDialog();
                    break;
                case R.id.telephoneView:
                    startActivity(ChangeBindTelephoneActivity.class);
                    break;
                case R.id.save:
                    // Only the avatar URL is passed; the gender picked in the dialog is held only
                    // as the text of binding.sex.
                    mPresenter.saveUserinfo(avatar);
                    break;
            }
        }
    }

    private void buildChooseAvatarDialog(){
        // Each tap builds a fresh dialog and replaces the field. The listeners read the field at
        // click time, and by then show() has assigned it.
        View view = LayoutInflater.from(this).inflate(R.layout.choose_image_dialog_view, null);
        view.findViewById(R.id.openAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseAvatarDialog.dismiss();
                mPresenter.openAlbum();
            }
        });
        view.findViewById(R.id.openCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseAvatarDialog.dismiss();
                mPresenter.openCamera();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseAvatarDialog.dismiss();
            }
        });
        // -1 and -2 are the values Android uses for MATCH_PARENT and WRAP_CONTENT: full width and
        // content height.
        mChooseAvatarDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }

    private void buildChooseGenderDialog(){
        // Picking a gender only updates the label; nothing is sent to the presenter from this
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.gender_choose_dialog_view, null);
        view.findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGenderDialog.dismiss();
                binding.sex.setText("男");
            }
        });
        view.findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGenderDialog.dismiss();
                binding.sex.setText("女");
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGenderDialog.dismiss();
            }
        });
        mGenderDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .show();
    }
}
