// Replacement for DKPlayer (not served): keeps one player per tag so a screen can release it.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoView<?>> videoViews = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView<?> videoView, String tag) {
        VideoView<?> old = videoViews.put(tag, videoView);
        if (old != null && old != videoView) old.release();
    }

    public void releaseByTag(String tag) {
        VideoView<?> videoView = videoViews.remove(tag);
        if (videoView != null) {
            videoView.release();
            if (videoView.isFullScreen()) videoView.stopFullScreen();
        }
    }
}
