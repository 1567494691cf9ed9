// Replacement for DKPlayer (not served): a view of the controller that follows the player's state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

public interface IControlComponent {

    default void attach(VideoView<?> player) {
    }

    default View getView() {
        return (View) this;
    }

    void onPlayStateChanged(int playState);

    default void onFullScreenChanged(boolean fullScreen) {
    }
}
