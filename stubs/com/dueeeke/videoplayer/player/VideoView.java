// Replacement for DKPlayer (not served): plays a URL through android.media.MediaPlayer on a SurfaceView.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * P 为播放器类型，这里始终使用系统 MediaPlayer
 */
public class VideoView<P> extends FrameLayout implements SurfaceHolder.Callback {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    /**
     * DKPlayer also defines STATE_PREPARED (2) and buffering states, but none exist here, so
     * listeners see PREPARING followed directly by PLAYING once onPrepared fires.
     */
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final FrameLayout container;
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private StandardVideoController controller;
    private SimpleOnStateChangeListener onStateChangeListener;
    private String url;
    private int playState = STATE_IDLE;
    private boolean fullScreen;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            container.addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            controller.setPlayer(this);
        }
    }

    public void setOnStateChangeListener(SimpleOnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void start() {
        if (playState == STATE_PAUSED) {
            resume();
            return;
        }
        if (playState != STATE_IDLE && playState != STATE_ERROR && playState != STATE_PLAYBACK_COMPLETED) return;
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
        setKeepScreenOn(true);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            setPlayState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (playState != STATE_PLAYING) return;
        mediaPlayer.pause();
        setKeepScreenOn(false);
        setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (playState != STATE_PAUSED) return;
        mediaPlayer.start();
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (playState == STATE_IDLE) return;
        releasePlayer();
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && (playState == STATE_PLAYING || playState == STATE_PAUSED)) mediaPlayer.seekTo(position);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getDuration() {
        return mediaPlayer != null && playState >= STATE_PLAYING ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mediaPlayer != null && playState >= STATE_PLAYING ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getPlayState() {
        return playState;
    }

    // 全屏：把播放区域移到界面的 DecorView 上
    public void startFullScreen() {
        // Unlike DKPlayer's startFullScreen, this one hides no system bars; it only moves the
        // container onto the DecorView and tells the controller.
        Activity activity = scanForActivity(getContext());
        if (fullScreen || activity == null) return;
        fullScreen = true;
        removeView(container);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (controller != null) controller.onFullScreenChanged(activity, true);
    }

    public void stopFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (!fullScreen || activity == null) return;
        fullScreen = false;
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (controller != null) controller.onFullScreenChanged(activity, false);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    // 全屏时返回键先退出全屏
    public boolean onBackPressed() {
        if (!fullScreen) return false;
        stopFullScreen();
        return true;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
        if (onStateChangeListener != null) onStateChangeListener.onPlayStateChanged(state);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 按视频宽高比缩放画面
    private void fitVideo(int width, int height) {
        if (width == 0 || height == 0 || container.getWidth() == 0) return;
        // Only fit-inside scaling exists here, while DKPlayer offers selectable screen scale
        // types. For example, a 1920x1080 video in a 1080x1920 container gets scale min(0.5625,
        // 1.78) = 0.5625, giving a centred 1080x607 surface.
        float scale = Math.min(container.getWidth() / (float) width, container.getHeight() / (float) height);
        surfaceView.setLayoutParams(new LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER));
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }

    /**
     * Only play-state changes are delivered here; DKPlayer's listener also receives
     * onPlayerStateChanged for normal and full-screen switches, which this stub never sends.
     */
    public static class SimpleOnStateChangeListener {
        public void onPlayStateChanged(int playState) {
        }
    }
}
