/*
 * Abstract base for media players that keeps state shared by every implementation. initLayout
 * stores the container view and state listener, and initPlay stores the source URL and the live,
 * playback and mute flags. Neither method touches a player; the abstract methods for playback,
 * speed, mute, seeking and frame capture are left to subclasses, which can report changes through
 * the listener with the MediaPlayerState values.
 */
package com.torsaro.weibao.lib_base.widget;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.torsaro.common.util.WXBLog;

import java.util.List;

public abstract class MediaPlayerOperatorBase {

    protected FrameLayout layoutVideo;
    protected String mMediaUrl; //视频地址
    protected boolean isRealPlay; //是否实时播放
    protected boolean isReverse; //是否监控回放
    protected boolean isMute; //是否静音播放

    /**
     * -1 marks "not yet known" for the length and both progress positions.
     */
    public long mMediaLength = -1;//音视频长度
    public long mMediaStreamingProgress = -1; //音视频流传输进度(位置)
    public long mMediaPlayingProgress = -1;   //音视频播放进度(位置)

    protected OnMediaPlayStateChangedListener mMediaPlayStateChanged;//状态监听
    /**
     * Volatile, so a read through getCurrentMediaPlayerState on another thread sees the latest
     * state written; it starts at Init.
     */
    protected volatile MediaPlayerState mLastPlayStatus = MediaPlayerState.Init; //当前状态

    /**
     * Only keeps references, so it can be called again to swap the container or listener.
     */
    public void initLayout(FrameLayout layoutVideo, OnMediaPlayStateChangedListener onMediaPlayStateChangedListener) {
        this.layoutVideo = layoutVideo;
        this.mMediaPlayStateChanged = onMediaPlayStateChangedListener;
    }


    public MediaPlayerState getCurrentMediaPlayerState() {
        return mLastPlayStatus;
    }


    /**
     * 初始化音视频信息是否成功
     *
     * @param isRealPlay 是否实时播放
     * @param isReverse  是否回放
     * @param isMute 是否静音
     */
    public boolean initPlay(String url, boolean isRealPlay, boolean isReverse, boolean isMute) {
        WXBLog.INSTANCE.d(TAG, "initPlay() called with: url = [" + url + "]");
        mMediaUrl = url;
        this.isRealPlay = isRealPlay;
        this.isReverse = isReverse;
        this.isMute = isMute;
        // The base version always returns true; an override can return false when setup fails.
        return true;
    }

    /**
     * Set during construction, before any method can run, so declaring it after initPlay does not
     * leave it null for the log call.
     */
    private final String TAG = MediaPlayerOperatorBase.class.getSimpleName();

    public abstract Bitmap getCurrentFrame();

    public abstract List<MediaPlayerWrapper.SpeedDisplayEntity> getSupportPlaySpeedList();

    public abstract void stopPlay();

    public abstract void releaseMediaPlayer();

    public abstract boolean startPlay();

    public abstract boolean pausePlay();

    public abstract void tooglePlayPause();

    public abstract boolean isMuteState();

    public abstract void setMuteState(boolean isMuteState);

    public abstract float getPlaySpeed();

    public abstract void setPlaySpeed(float playSpeed);

    public abstract void seek(float progress);


    /**
     * Receives state transitions and progress updates; progress arrives as the length plus the
     * streamed and played positions together.
     */
    public interface OnMediaPlayStateChangedListener {
        /**
         * 音视频状态改变
         *
         * @param currentStatus 当前状态
         */
        void onPlayerStateChanged(MediaPlayerState currentStatus);

        /**
         * 音视频进度变化
         *
         * @param mediaLength 媒体播放长度
         * @param streamingProgress 流传输进度
         * @param playingProgress   流播放进度
         */
        void onProgressChanged(long mediaLength, long streamingProgress, long playingProgress);
    }


    /**
     * Player lifecycle states; mLastPlayStatus holds the current one, starting from Init.
     */
    public enum MediaPlayerState {
        Init,
        Opening,
        Playing,
        Buffering,
        Paused,
        Completed,
        Stopped,
        End,
        Error
    }



}
