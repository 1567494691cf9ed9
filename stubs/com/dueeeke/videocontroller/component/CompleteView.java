// Replacement for DKPlayer (not served): shown when the video has ended; tap to play again.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * A half-transparent overlay with a replay label, shown only in the completed state; a tap
 * restarts the attached player.
 */
public class CompleteView extends FrameLayout implements IControlComponent {
    private VideoView<?> player;

    public CompleteView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> player.start());
        setVisibility(GONE);
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
