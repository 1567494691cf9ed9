/*
 * A single shared player for voice messages. play stops whatever is playing, records the message
 * id, prepares the local file and starts it. The caller's completion listener runs when playback
 * ends and also when preparing fails, so callers can always reset their UI.
 */
package com.valmelia.housekeeping.user.ui.widget.chat;

import android.content.Context;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.UriUtils;

/**
 * 播放语音消息，同一时间只播一条
 */
public class EaseChatRowVoicePlayer {
    /**
     * Created lazily on first use and reused afterwards; it keeps the application context rather
     * than the caller's.
     */
    private static EaseChatRowVoicePlayer instance;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Survives stop, so callers can compare it with a tapped message to tell a replay of the same
     * message from a new one.
     */
    private String currentPlayingId;

    public static EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer(context.getApplicationContext());
        }
        return instance;
    }

    private EaseChatRowVoicePlayer(Context context) {
        this.context = context;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /** 最近一次播放的消息 id，停止后仍保留，用来判断是否点的同一条 */
    public String getCurrentPlayingId() {
        return currentPlayingId;
    }

    public void play(EMMessage message, MediaPlayer.OnCompletionListener listener) {
        if (isPlaying()) stop();
        // The id is recorded before preparing, so it names the message even if that message then
        // fails to play.
        currentPlayingId = message.getMsgId();
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        try {
            // reset returns the player to its idle state, which setDataSource requires before a
            // new source can be set; prepare must then finish before start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(UriUtils.getFilePath(context, body.getLocalUri()));
            mediaPlayer.prepare();
            // When playback ends the player is reset before the caller's listener runs, so
            // isPlaying is false inside that callback.
            mediaPlayer.setOnCompletionListener(mp -> {
                stop();
                if (listener != null) listener.onCompletion(mp);
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            // A failed load still calls the listener, the same way a finished playback does.
            if (listener != null) listener.onCompletion(mediaPlayer);
        }
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        // reset runs even when nothing is playing, which leaves the player idle and ready for the
        // next play.
        mediaPlayer.reset();
    }
}
