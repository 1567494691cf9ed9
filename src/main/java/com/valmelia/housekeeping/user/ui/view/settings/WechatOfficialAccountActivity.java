/*
 * Shows a bundled official-account image and saves it to device storage on long press. Saving
 * needs both storage permissions; without them EasyPermissions asks for them. The result is
 * forwarded through onRequestPermissionsResult, and the annotation on saveQrcode runs it again
 * once request code 11 is granted.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.WechatOfficialAccountActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.WechatOfficialAccountPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.FileUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WechatOfficialAccountActivity extends BaseActivity<WechatOfficialAccountActivityBinding, WechatOfficialAccountPresenter> {
    private static final int REQUEST_CODE_PERMISSION = 11;
    private final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        binding.officialAccount.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveQrcode();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("关注公众号")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is what lets EasyPermissions match the result to the request code and call
        // back into saveQrcode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void saveQrcode(){
        if(EasyPermissions.hasPermissions(this, perms)){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_wechat_official_account);
            // A null path means the write failed; only a saved file is announced and scanned.
            String url = FileUtils.saveBitmap2Sdcard(bitmap, Constant.FILE_APPLICATION);
            if (url == null) {
                showToast("保存失败");
                return;
            }
            showToast("保存成功");
            // The media scan makes the saved file show up in the gallery, declared as a JPEG
            // image.
            MediaScannerConnection.scanFile(this, new String[]{url}, new String[]{"image/jpeg"}, null);
        }else{
            // The message is the rationale EasyPermissions may show before asking for the
            // permissions.
            EasyPermissions.requestPermissions(this, "保存图片需要储存权限", REQUEST_CODE_PERMISSION, perms);
        }
    }
}
