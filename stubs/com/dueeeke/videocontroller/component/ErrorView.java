// Replacement for DKPlayer (not served): shown when playing fails; tap to retry.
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
 * A black overlay with a retry message, shown only in the error state; a tap restarts the attached
 * player.
 */
public class ErrorView extends FrameLayout implements IControlComponent {
    private VideoView<?> player;

    public ErrorView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setText("视频播放异常，点此重试");
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> player.start());
        setVisibility(GONE);
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
