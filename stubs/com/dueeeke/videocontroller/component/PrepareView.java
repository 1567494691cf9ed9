// Replacement for DKPlayer (not served): the cover shown before playing (thumb, start icon, loading).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {
    private final ImageView startPlay;
    private final ProgressBar loading;
    private VideoView<?> player;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView thumb = new ImageView(context);
        // getIdentifier gives 0 when the app defines no id named thumb, so findViewById cannot
        // reach this view then, while DKPlayer's PrepareView always has its own thumb id.
        thumb.setId(getResources().getIdentifier("thumb", "id", context.getPackageName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // 点击封面开始播放
    public void setClickStart() {
        setOnClickListener(v -> {
            if (player != null) player.start();
        });
    }

    @Override
    public void attach(VideoView<?> player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            setVisibility(VISIBLE);
            startPlay.setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
            loading.setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }
}
