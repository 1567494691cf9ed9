// Replacement for DKPlayer (not served): the player's control layer holding the components; double tap pauses/resumes when a GestureView is added.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    // 私有组件（如列表项里的封面）不放进控制器布局，同时只保留最后加入的一个
    private IControlComponent privateComponent;
    private VideoView<?> player;
    private boolean enableOrientation;
    private GestureDetector gestureDetector;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (isPrivate) {
            // Only the last private component is kept, while DKPlayer keeps every one added.
            components.remove(privateComponent);
            privateComponent = component;
        } else {
            addView(component.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Double tap toggles play only once a GestureView is added here, unlike DKPlayer, whose
        // gesture controller handles double tap itself.
        if (component instanceof GestureView && gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (player == null) return false;
                    if (player.isPlaying()) player.pause();
                    else if (player.getPlayState() == VideoView.STATE_PAUSED) player.resume();
                    return true;
                }
            });
        }
        components.add(component);
        if (player != null) {
            component.attach(player);
            component.onPlayStateChanged(player.getPlayState());
        }
    }

    // 全屏时横屏
    public void setEnableOrientation(boolean enableOrientation) {
        // Here the flag only forces landscape on entering full screen and portrait on leaving it,
        // while in DKPlayer it makes full screen follow the device's rotation.
        this.enableOrientation = enableOrientation;
    }

    public void setPlayer(VideoView<?> player) {
        this.player = player;
        for (IControlComponent component : components) {
            component.attach(player);
            component.onPlayStateChanged(player.getPlayState());
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void onFullScreenChanged(Activity activity, boolean fullScreen) {
        if (enableOrientation) {
            activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        for (IControlComponent component : components) {
            component.onFullScreenChanged(fullScreen);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (gestureDetector == null) return handled;
        gestureDetector.onTouchEvent(ev);
        return true;
    }
}
