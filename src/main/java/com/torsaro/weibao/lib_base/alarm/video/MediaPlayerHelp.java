package com.torsaro.weibao.lib_base.alarm.video;

import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plays one url in a MediaPlayerWrapper: init takes the url, start plays it, stop, pause and
 * release control it.
 */
public class MediaPlayerHelp {

    private final MediaPlayerWrapper mediaPlayer;

    public MediaPlayerHelp(MediaPlayerWrapper mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Sets the url; isPlayingStream is true for a live stream, false for a recorded video. False
     * when the url cannot be played.
     */
    public boolean init(String url, boolean isPlayingStream) {
        return mediaPlayer.initPlay(url, isPlayingStream);
    }

    /**
     * Starts playing; if the start fails and reportFailure is true, onFailure is called.
     */
    public void start(boolean reportFailure, Function0<Unit> onFailure) {
        boolean started = mediaPlayer.startPlay();
        if (!started && reportFailure && onFailure != null) {
            onFailure.invoke();
        }
    }

    public void stop() {
        mediaPlayer.stopPlay();
    }

    public void pause() {
        mediaPlayer.pausePlay();
    }

    public void release() {
        mediaPlayer.release();
    }
}
