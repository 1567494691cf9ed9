/*
 * A hold-to-talk recorder overlay. The caller forwards a button's touch events to
 * onPressToSpeakBtnTouch. A press starts an AMR-NB microphone recording, moving the finger updates
 * the hint, and a release either discards the recording (finger above the button's top edge) or
 * stops it and reports the file path and whole seconds to the callback. The recorder, output file
 * and start time are fields shared by these steps; startRecording sets them, and releaseRecorder
 * clears the recorder and hides the overlay. The overlay becomes visible only after recording has
 * actually started.
 */
package com.valmelia.housekeeping.user.ui.widget.chat;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valmelia.housekeeping.user.databinding.EaseWidgetVoiceRecorderBinding;

import java.io.File;

/**
 * 按住说话：按下开始录音，上滑取消，抬起结束并回调文件路径和秒数
 */
public class EaseVoiceRecorderView extends RelativeLayout {
    private final EaseWidgetVoiceRecorderBinding binding;
    /**
     * Non-null only between a successful start and the next stop or failed start; stopRecording
     * treats null as "not recording" and returns -1.
     */
    private MediaRecorder recorder;
    /**
     * Reassigned on each press and read by the callback after the stop, so it always names the
     * latest recording.
     */
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not affect the measured
     * duration.
     */
    private long startTime;

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EaseWidgetVoiceRecorderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Returns true for down, move and up so the rest of the gesture keeps arriving; any other
     * action, such as a cancel, discards the recording and returns false.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the pressed view, so a negative value means the finger is
                // above the button's top edge.
                binding.recordingHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // Uses the same test as the move hint, so releasing above the button cancels
                // instead of sending.
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int length = stopRecording();
                    // -1 means no recorder was running because the start failed, so nothing
                    // further is shown; 0 means shorter than one second, and that file is already
                    // deleted.
                    if (length > 0) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                    } else if (length == 0) {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        // Recordings go in a "voice" folder under the app-specific external files directory;
        // mkdirs returns false when the folder already exists, which is why its result is not
        // checked.
        File dir = new File(getContext().getExternalFilesDir(null), "voice");
        dir.mkdirs();
        // A millisecond timestamp gives each press its own file name.
        voiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start; calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds, so a failed start never leaves a stale start time
            // paired with a live recorder.
            startTime = SystemClock.elapsedRealtime();
            binding.recordingHint.setText("手指上滑，取消发送");
            setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    /** @return 录音秒数；不足 1 秒返回 0（文件删除）；未在录音返回 -1 */
    private int stopRecording() {
        // Nothing is recording, so the caller can tell a failed start apart from a short
        // recording.
        if (recorder == null) return -1;
        // Integer division truncates to whole seconds: 1999 ms gives 1, and 999 ms gives 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = 0;
        }
        releaseRecorder();
        // A recording under one second is removed here, so callers only ever get a file of at
        // least one second.
        if (seconds < 1) voiceFile.delete();
        return seconds;
    }

    private void discardRecording() {
        // stopRecording already deletes recordings under a second, so only a recording of one
        // second or more still has a file left to remove here.
        if (stopRecording() > 0) voiceFile.delete();
    }

    private void releaseRecorder() {
        // Setting the recorder to null marks "not recording" for stopRecording; the hide also runs
        // on the failed-start path.
        if (recorder != null) recorder.release();
        recorder = null;
        setVisibility(INVISIBLE);
    }
}
