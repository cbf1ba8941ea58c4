// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard), written from the project's calls: the hold-to-talk button.
// Pressing it records from the microphone into the app's cache folder "voice"; releasing it hands the
// recording (length in seconds and file) to the listener. Sliding up beyond 50 dp before release, or
// a press under 0.6 s ("录音时间过短"), drops the recording.
package sj.keyboard.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.util.UUID;

public class AudioRecorderButton extends AppCompatButton {
    private static final float MIN_SECONDS = 0.6f;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;
    private boolean wantToCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    float cancelDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                            getResources().getDisplayMetrics());
                    wantToCancel = event.getY() < -cancelDistance;
                    setText(wantToCancel ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                finish(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    private void start() {
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID().toString() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.uptimeMillis();
        recording = true;
        wantToCancel = false;
        setText("松开 结束");
    }

    private void finish(boolean cancelled) {
        if (!recording) {
            return;
        }
        recording = false;
        setText("按住 说话");
        float seconds = (SystemClock.uptimeMillis() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            cancelled = true;
        }
        release();
        if (!cancelled && !wantToCancel && seconds < MIN_SECONDS) {
            Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
            cancelled = true;
        }
        if (cancelled || wantToCancel) {
            file.delete();
        } else if (listener != null) {
            listener.onFinish(seconds, file.getAbsolutePath());
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
