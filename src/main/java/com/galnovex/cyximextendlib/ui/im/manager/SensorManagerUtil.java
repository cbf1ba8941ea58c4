/*
 * Listens to the proximity sensor while registered. Only while MyMediaManager.playingVoice is set,
 * it switches the speakerphone and the stream type MyMediaManager plays on. Register and
 * unregister are meant to bracket the time the screen is in use, and onDestroyManager drops the
 * sensor references afterwards.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;

/**
 * 距离传感器：播放语音时贴近耳朵改用听筒，离开后恢复扬声器
 */
public class SensorManagerUtil implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private AudioManagerUtil mAudioManagerUtil;

    public SensorManagerUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Either value may be null when the device lacks the service or the sensor, and
        // registration is then skipped.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mAudioManagerUtil = new AudioManagerUtil(context);
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void onDestroyManager() {
        // Unregisters before clearing the manager, because unregistering needs it.
        unregisterSensorListener();
        mSensorManager = null;
        mSensor = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!MyMediaManager.playingVoice) {
            return;
        }
        // A reading below the sensor's maximum range counts as near: with a range of 5, a value of
        // 0 is near and a value of 5 is far.
        boolean near = event.values[0] < mSensor.getMaximumRange();
        mAudioManagerUtil.setSpeakerphoneOn(!near);
        // Near routes audio to the voice-call stream with the speaker off; far restores the music
        // stream and the speaker.
        MyMediaManager.streamtype = near ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
