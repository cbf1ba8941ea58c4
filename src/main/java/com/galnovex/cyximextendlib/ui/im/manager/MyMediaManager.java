/*
 * Keeps one lazily created MediaPlayer for voice messages. playSound only prepares it, and the
 * caller must start it. pause records that it stopped playback, so resume restarts only what pause
 * stopped. The public flags are read by the proximity-sensor handler.
 */
package com.galnovex.cyximextendlib.ui.im.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 语音消息播放：共用一个 MediaPlayer，页面暂停时暂停、恢复时继续
 */
public class MyMediaManager {

    /** 是否正在播放语音（距离传感器据此切换听筒） */
    public static boolean playingVoice;
    /** 当前播放使用的音频流 */
    public static int streamtype = AudioManager.STREAM_MUSIC;

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    public static MediaPlayer getMediaPlayer() {
        // Created on first use, and again after release has cleared it.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * 准备播放（调用方随后 start）
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        MediaPlayer player = getMediaPlayer();
        // reset returns a reused player to the idle state that setDataSource requires.
        player.reset();
        player.setOnCompletionListener(onCompletionListener);
        try {
            player.setDataSource(path);
            // prepare blocks until the source is ready; any failure is only printed.
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            // Set only when something was actually playing, so resume does nothing after pausing
            // an idle player.
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field makes the next getMediaPlayer build a fresh player, and resetting
            // playingVoice stops the sensor from switching audio output.
            mMediaPlayer = null;
        }
        playingVoice = false;
    }
}
