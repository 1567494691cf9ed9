// Replacement for DKPlayer (not served): with it the controller pauses/resumes on double tap; shows a play mark while paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends ImageView implements IControlComponent {

    public GestureView(@NonNull Context context) {
        super(context);
        setImageResource(android.R.drawable.ic_media_play);
        setScaleType(ScaleType.CENTER);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }
}
