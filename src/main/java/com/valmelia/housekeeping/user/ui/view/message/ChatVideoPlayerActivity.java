/*
 * Plays the video attached to a chat message that arrives through the intent extra. goIntent packs
 * the message into an Intent, and getIntentData reads it back and closes the screen if it is
 * missing. loadData plays the local copy when the file exists. Otherwise it starts an attachment
 * download, and the download's status callback later sets the URL and starts playback. The
 * lifecycle overrides pass resume, pause, release and back presses on to the same video view, and
 * the download callbacks post their view changes through runOnUiThread.
 */
package com.valmelia.housekeeping.user.ui.view.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.ChatVideoPlayerActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.message.presenter.ChatVideoPlayerPresenter;
import com.valmelia.housekeeping.user.utils.StatusBarUtils;

import java.io.File;

public class ChatVideoPlayerActivity extends BaseActivity<ChatVideoPlayerActivityBinding, ChatVideoPlayerPresenter> {

    /**
     * Key shared by goIntent and getIntentData; the message only round-trips if both use it.
     */
    private static final String EXTRA_MESSAGE = "extra_message";
    /**
     * Set only in getIntentData; loadData and the download callbacks dereference it without a null
     * check.
     */
    private EMMessage message;

    public static void goIntent(Context context, EMMessage message) {
        Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
        // Stored as a Parcelable extra, which is why getIntentData reads it back with
        // getParcelableExtra.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        message = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        // A missing extra shows a toast, finishes the activity and returns false instead of
        // deferring to the base class.
        if (message == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatVideoPlayerActivity.this.finish();
            }
        });
        //创建控制器实例
        StandardVideoController controller = new StandardVideoController(this);
        //控制栏隐藏全屏按钮
        VodControlView vodControlView = new VodControlView(this);
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                vodControlView.findViewById(R.id.total_time).getLayoutParams();
        // With the fullscreen button gone, a 16 dp right margin keeps the total-time label away
        // from the edge of the control bar.
        params.rightMargin = PlayerUtils.dp2px(this, 16);
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(vodControlView);
        //设置控制器
        binding.videoView.setVideoController(controller);
    }

    @Override
    protected void loadData() {
        // The cast assumes the message body is a video body; any other body type throws
        // ClassCastException here.
        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
        Uri localUri = videoBody.getLocalUri();
        if (UriUtils.isFileExistByUri(this, localUri)) {//视频本地存在
            binding.videoView.setUrl(localUri.toString());
            binding.videoView.start();
        } else {//视频本地不存在,先下载
            downloadVideo(message);
        }
    }

    @Override
    protected void initTitle() {
        StatusBarUtils.setStatusBarDarkIcon(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.videoView != null) {
            binding.videoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The video view gets the first chance to handle back; the activity only closes when the
        // view does not consume it.
        if (binding.videoView == null || !binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the progress bar, registers a status callback on the message, then asks the chat
     * client to download the attachment. The callback is set before downloadAttachment so that
     * progress and result updates reach this screen.
     */
    private void downloadVideo(final EMMessage message) {
        binding.progressBar.setVisibility(View.VISIBLE);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ChatVideoPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        // Resets the bar to zero once the download is done, so it starts empty if
                        // shown again.
                        binding.progressBar.setProgress(0);
                        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                        // Reads the body's local URI again after success, since the downloaded
                        // file now exists there.
                        binding.videoView.setUrl(videoBody.getLocalUri().toString());
                        binding.videoView.start();
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                Log.d("ease", "video progress:" + progress);
                ChatVideoPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each progress value from the download is written straight to the
                        // progress bar on the UI thread.
                        binding.progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onError(final int error, String msg) {
                Log.e("###", "offline file transfer error:" + msg);
                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                final Uri localUri = videoBody.getLocalUri();
                // On failure the partial download is removed. When UriUtils resolves no file path,
                // the URI is deleted through the content resolver; otherwise the File is deleted
                // if it exists.
                String path = UriUtils.getFilePath(ChatVideoPlayerActivity.this, localUri);
                if (TextUtils.isEmpty(path)) {
                    getContentResolver().delete(localUri, null, null);
                } else {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                ChatVideoPlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        // Only error code 400 shows the expired toast and closes the screen; any
                        // other error just hides the progress bar and leaves the screen open
                        // without playback.
                        if (error == 400) {
                            showToast("视频已过期");
                            finish();
                        }
                    }
                });
            }
        });
        // Starts the download; its results come back through the callback registered above.
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

}
