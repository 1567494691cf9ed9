// Replacement for DKPlayer (not served): the bottom bar while playing (play/pause, times, seek bar, full screen).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.Locale;

public class VodControlView extends FrameLayout implements IControlComponent {
    private final ImageView play;
    private final TextView currTime, totalTime;
    private final SeekBar seekBar;
    private VideoView<?> player;

    // 播放中每秒刷新进度
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int duration = player.getDuration();
            seekBar.setMax(duration);
            seekBar.setProgress(player.getCurrentPosition());
            currTime.setText(format(player.getCurrentPosition()));
            totalTime.setText(format(duration));
            if (player.isPlaying()) postDelayed(this, 1000);
        }
    };

    public VodControlView(@NonNull Context context) {
        super(context);
        int padding = PlayerUtils.dp2px(context, 8);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        bar.setPadding(padding, 0, padding, 0);
        play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setOnClickListener(v -> {
            if (player.isPlaying()) player.pause();
            else player.start();
        });
        bar.addView(play);
        currTime = timeView(context);
        bar.addView(currTime);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser) currTime.setText(format(value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        totalTime = timeView(context);
        // The total_time and fullscreen ids are looked up by name and are 0 when the app defines
        // no such id, unlike the fixed ids of DKPlayer's layout.
        totalTime.setId(getResources().getIdentifier("total_time", "id", context.getPackageName()));
        bar.addView(totalTime, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(getResources().getIdentifier("fullscreen", "id", context.getPackageName()));
        fullscreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreen.setOnClickListener(v -> {
            if (player.isFullScreen()) player.stopFullScreen();
            else player.startFullScreen();
        });
        bar.addView(fullscreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(GONE);
    }

    private static TextView timeView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(format(0));
        return textView;
    }

    private static String format(int millis) {
        int seconds = millis / 1000;
        // Minutes run past 59 with no hour field, so 3725000 ms gives 62:05, where DKPlayer's time
        // format shows 1:02:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        removeCallbacks(progress);
        // Shown for the whole of the playing and paused states, while DKPlayer's bar appears on a
        // tap and hides after a delay.
        setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
        play.setImageResource(playState == VideoView.STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        if (playState == VideoView.STATE_PLAYING) post(progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progress);
    }
}
