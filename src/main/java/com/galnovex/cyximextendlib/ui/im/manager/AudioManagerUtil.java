/*
 * Switches call audio between the loudspeaker and the earpiece. It also changes the audio mode to
 * match.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import android.content.Context;
import android.media.AudioManager;

/**
 * 扬声器与听筒的切换
 */
public class AudioManagerUtil {

    private final AudioManager mAudioManager;

    public AudioManagerUtil(Context context) {
        // Keeps the application context's service, so the given Activity is not held.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    public void setSpeakerphoneOn(boolean on) {
        // The earpiece uses MODE_IN_COMMUNICATION and the loudspeaker uses MODE_NORMAL. The mode
        // is set before the speaker flag.
        mAudioManager.setMode(on ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(on);
    }
}
