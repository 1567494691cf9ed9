/*
 * Scans QR codes in two ways: by polling the CameraManager frame every DECODE_INTERVAL
 * milliseconds while scanning is on, or by decoding one picture picked from the album. Both paths
 * call requestDecode with captureListener. On a hit, the listener stops polling, beeps and hands
 * the text to onResultCallback, which opens the result screen and closes this one. Polling starts
 * from loadData and onResume once camera permission is held, and it stops in onPause.
 */
package com.valmelia.housekeeping.user.ui.view.sweep;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.CaptureActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.sweep.presenter.CapturePresenter;
import com.valmelia.housekeeping.user.utils.GlideEngine;
import com.valmelia.housekeeping.user.zxing.BeepManager;
import com.valmelia.housekeeping.user.zxing.InactivityTimer;
import com.valmelia.housekeeping.user.zxing.OnCaptureCallback;
import com.valmelia.housekeeping.user.zxing.OnCaptureListener;
import com.valmelia.housekeeping.user.zxing.camera.CameraManager;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 扫一扫：不断取相机画面识别二维码，也可从相册选图识别，识别到后打开扫描结果页
 */
public class CaptureActivity extends BaseActivity<CaptureActivityBinding, CapturePresenter> implements OnCaptureCallback {

    /**
     * Request code passed to EasyPermissions; the same value on startScan's annotation makes
     * EasyPermissions call startScan again once the camera is granted.
     */
    private static final int REQUEST_CODE_CAMERA = 21;
    /**
     * 两次取帧识别的间隔
     */
    private static final long DECODE_INTERVAL = 500;

    private final CameraManager cameraManager = new CameraManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BeepManager beepManager;
    private InactivityTimer inactivityTimer;
    /**
     * True while the poll loop should keep running; it is cleared on pause and after a successful
     * decode.
     */
    private boolean scanning;

    private final OnCaptureListener captureListener = (result, bitmap, scaleFactor) -> {
        // Stops the poll loop first, so no further frame is decoded after a hit.
        scanning = false;
        beepManager.playBeepSoundAndVibrate();
        onResultCallback(result.getText());
    };

    private final Runnable decodeTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while scanning is on and decoding fails, for example when no
            // frame is set; a hit or a pause ends the loop.
            if (scanning && !cameraManager.requestDecode(captureListener)) {
                handler.postDelayed(this, DECODE_INTERVAL);
            }
        }
    };

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).statusBarView(binding.statusBarView).init();
    }

    @Override
    protected void initView() {
        beepManager = new BeepManager(this);
        inactivityTimer = new InactivityTimer(this);
        // 没有可用的闪光灯
        binding.ivTorch.setVisibility(View.GONE);
        binding.back.setOnClickListener(onClick);
        binding.openAlbum.setOnClickListener(onClick);
    }

    @Override
    protected void loadData() {
        startScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling after onPause stopped it, but only when permission is already held, so
        // returning to the screen does not ask again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startScan();
        }
    }

    @Override
    protected void onPause() {
        // Stops the loop before the pause by clearing both the flag and the queued task.
        scanning = false;
        handler.removeCallbacks(decodeTask);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancel();
        super.onDestroy();
    }

    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void startScan() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            scanning = true;
            // Drops any queued run first, so calling startScan from both loadData and onResume
            // still leaves a single loop.
            handler.removeCallbacks(decodeTask);
            handler.post(decodeTask);
        } else {
            // Without permission, this asks for it; a grant reruns this method through the
            // annotation.
            EasyPermissions.requestPermissions(this, "扫码需要使用相机，请授权给我们", REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which the annotation on startScan depends on.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 相机画面，识别前可由setFrame/loadFrame放入
     */
    public CameraManager getCameraManager() {
        // Returns the same instance the poll loop decodes from, so a frame set here is picked up
        // on the next tick.
        return cameraManager;
    }

    @Override
    public boolean onResultCallback(String result) {
        CaptureResultActivity.goIntent(this, result);
        // Finishes so that going back from the result screen does not return to the scanner;
        // returning true reports the result as handled.
        finish();
        return true;
    }

    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Nothing was chosen, so the method returns without touching the current
                        // frame.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Prefers the real file path and falls back to the media path when the
                        // real path is empty.
                        cameraManager.loadFrame(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
                        // Decodes the picked image at once; on a hit, captureListener opens the
                        // result just as it does for the camera.
                        if (!cameraManager.requestDecode(captureListener)) {
                            // 不再反复识别这张图
                            cameraManager.setFrame(null);
                            showToast("未识别到二维码");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.openAlbum:
                    openAlbum();
                    break;
            }
        }
    };
}
