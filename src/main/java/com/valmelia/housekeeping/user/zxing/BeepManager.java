/*
 * Plays a short beep and a 200 ms vibration together, creating a new tone generator on each call.
 */
package com.valmelia.housekeeping.user.zxing;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/**
 * 扫码成功时提示音和振动
 */
public class BeepManager {
    private final Context context;

    public BeepManager(Context context) {
        this.context = context;
    }

    public void playBeepSoundAndVibrate() {
        // Volume 80 on the 0 to 100 scale, on the music stream; the tone lasts 150 ms.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        // startTone only starts the tone: release the generator once it has played
        new Handler(Looper.getMainLooper()).postDelayed(tone::release, 300);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration is skipped when no vibrator service is available.
        if (vibrator != null) vibrator.vibrate(200L);
    }
}
