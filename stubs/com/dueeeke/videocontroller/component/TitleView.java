// Replacement for DKPlayer (not served): the top bar shown in full screen, with a back button.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * Holds a back bar that appears only in full screen and leaves it on tap; play-state changes are
 * ignored.
 */
public class TitleView extends FrameLayout implements IControlComponent {
    private final TextView back;
    private VideoView<?> player;

    public TitleView(@NonNull Context context) {
        super(context);
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setBackgroundColor(0x80000000);
        int padding = PlayerUtils.dp2px(context, 12);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> player.stopFullScreen());
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        back.setVisibility(GONE);
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        back.setVisibility(fullScreen ? VISIBLE : GONE);
    }
}
