/*
 * Drives a native player drawn on a SurfaceView placed inside the base class's video FrameLayout.
 * startPlay builds the surface and a HandlerThread; surfaceCreated then creates the native player,
 * applies the stored speed, mute and mode, registers playerCallback and queues START. Public
 * controls check playerId and queue start, stop, seek and similar commands to
 * MediaOperatorHandler, which runs them in order on that worker. playerCallback turns native
 * status codes into MediaPlayerState values and progress, which reach the listener directly on the
 * main thread or are posted through mHandler. releaseMediaPlayer drops queued work, queues
 * RELEASE, quits the worker and removes the surface.
 */
package com.torsaro.weibao.lib_base.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xinzailing.sdk.ZLPlayer4J;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoMediaPlayerCallbackHelp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeixiaobaoPlayerOperator extends MediaPlayerOperatorBase {
    private Handler mHandler;
    private HandlerThread mMediaOperatorThread;
    private MediaOperatorHandler mediaOperatorHandler;
    private SurfaceView sfPlayer;
    //第三方Player对象ID（外部使用的）
    private int playerId = -1;
    private float playSpeed = 1f;
    /**
     * When true, playSpeed survives releaseMediaPlayer and is applied again to the next player in
     * surfaceCreated.
     */
    private boolean isRemainPlaySetting = true;
    private String TAG = "WeixiaobaoPlayerOperator";

    @Override
    public void initLayout(FrameLayout layoutVideo, OnMediaPlayStateChangedListener stateChangedListener) {
        super.initLayout(layoutVideo, stateChangedListener);
        // Appending hashCode gives each instance its own log tag, so the logs of two operators can
        // be told apart.
        TAG = TAG + hashCode();
        // Bound to the looper of the thread calling initLayout; state changes, progress and
        // surface removal coming from other threads are posted through it.
        mHandler = new Handler();
    }

    @Override
    public boolean initPlay(String url, boolean isRealPlay, boolean isReverse, boolean isMute) {
        WXBLog.INSTANCE.d(TAG, "initPlayer() called with: url = [" + url + "] isRealPlay:" + isRealPlay);
        // A null, empty or whitespace-only URL is rejected before any existing player is touched.
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        // A live native player is released first, which also reports End to the listener.
        if (playerId >= 0) {
            releaseMediaPlayer();
        }
        super.initPlay(url, isRealPlay, isReverse, isMute);
        return true;
    }

    @Override
    public boolean startPlay() {
        WXBLog.INSTANCE.d(TAG, "startPlay() called playerId:" + playerId);
        if (TextUtils.isEmpty(mMediaUrl)) {
            return false;
        }
        // With no player yet, a fresh surface and worker are built; the native player itself is
        // created later in surfaceCreated, once the surface exists.
        if (playerId < 0) {
            WXBLog.INSTANCE.e(TAG, "startPlay: >>>>>>before create player");
            // A worker left over from an earlier run is ended before a new one replaces it.
            if (mMediaOperatorThread != null) {
                mMediaOperatorThread.quitSafely();
            }
            layoutVideo.removeAllViews();
            sfPlayer = new SurfaceView(layoutVideo.getContext());
            FrameLayout.LayoutParams sfpParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutVideo.addView(sfPlayer, sfpParam);
            sfPlayer.getHolder().addCallback(surfaceCallback);

            mMediaOperatorThread = new HandlerThread("weixiaobao_player_control");
            mMediaOperatorThread.start();
            mediaOperatorHandler = new MediaOperatorHandler(this, mMediaUrl, mMediaOperatorThread.getLooper());
            // 1：开始打开
            playerCallback.onPlayerStatus(playerId, 1, null);
            return true;
        } else {
            // With a player present, Init starts and Paused resumes through the toggle; Playing
            // counts as success and any other state returns false.
            if (mLastPlayStatus == MediaPlayerState.Init || mLastPlayStatus == MediaPlayerState.Paused) {
                tooglePlayPause();
                return true;
            } else {
                return mLastPlayStatus == MediaPlayerState.Playing;
            }
        }
    }

    @Override
    public void releaseMediaPlayer() {
        releaseMediaPlayer(MediaPlayerState.End);
    }

    private void releaseMediaPlayer(MediaPlayerState causeReason) {
        WXBLog.INSTANCE.d(TAG, "######releaseMediaPlayer() detachSurfaceView() called playerId:" + playerId + " use bg thread release");
        // Nothing to do when neither a player id nor a worker handler exists, so a second call
        // returns here.
        if (playerId < 0 && mediaOperatorHandler == null) {
            return;
        }

        WXBLog.INSTANCE.d(TAG, "releaseMediaPlayer() called try send release cmd and quit");
        // The callback is unregistered and all pending commands are dropped, so the RELEASE queued
        // next is the only message left on the worker.
        WeixiaobaoMediaPlayerCallbackHelp.Ins.removeCallback(playerId);
        mediaOperatorHandler.removeCallbacksAndMessages(null);
        if (playerId >= 0) {
            // RELEASE carries the id itself because the handler's own copy is set only by START.
            mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_RELEASE, playerId).sendToTarget();
        }
        // Clearing the weak reference keeps the worker from reporting Error back to this object
        // after release, and quitSafely still lets the queued RELEASE run before the looper exits.
        mediaOperatorHandler.clean();
        mMediaOperatorThread.quitSafely();
        mediaOperatorHandler = null;

        // A null reason falls back to End.
        mLastPlayStatus = causeReason != null ? causeReason : MediaPlayerState.End;
        handleMediaPlayerState(mLastPlayStatus);
        playerId = -1;
        if (!isRemainPlaySetting) {
            playSpeed = 1f;
        }
        // The value -1 marks length and both progress values as unknown until the next player
        // reports them.
        mMediaLength = -1;
        mMediaStreamingProgress = -1;
        mMediaPlayingProgress = -1;

        if (sfPlayer != null) {
            // Views may only be changed on the main thread, so from other threads the removal is
            // posted through mHandler, with the holder captured before sfPlayer is cleared.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                sfPlayer.getHolder().removeCallback(surfaceCallback);
                layoutVideo.removeAllViews();
                sfPlayer = null;
            } else {
                SurfaceHolder holder = sfPlayer.getHolder();
                mHandler.post(() -> {
                    if (mMediaPlayStateChanged != null) {
                        holder.removeCallback(surfaceCallback);
                        layoutVideo.removeAllViews();
                        sfPlayer = null;
                    }
                });
            }
        }
    }

    @Override
    public void stopPlay() {
        WXBLog.INSTANCE.d(TAG, "stopPlay() start called playerId:" + playerId);
        if (playerId < 0) {
            return;
        }
        // STOP is only queued here; any resulting state arrives later through playerCallback.
        mediaOperatorHandler.sendEmptyMessage(MediaOperatorHandler.MESSAGE_CMD_STOP);
    }

    @Override
    public boolean pausePlay() {
        WXBLog.INSTANCE.d(TAG, "pausePlay() called");
        if (playerId < 0) {
            return false;
        }
        // Already paused counts as success; any state other than Playing or Paused returns false.
        if (mLastPlayStatus == MediaPlayerState.Playing) {
            tooglePlayPause();
            return true;
        } else {
            return mLastPlayStatus == MediaPlayerState.Paused;
        }
    }

    @Override
    public void tooglePlayPause() {
        WXBLog.INSTANCE.d(TAG, "tooglePlayPause() called playerId:" + playerId + ' ' + "mLastPlayStatus:" + mLastPlayStatus);
        if (playerId < 0) {
            return;
        }
        // Playing sends PAUSE, Paused sends RESUME and Init sends START; other states such as
        // Opening or Error send nothing.
        if (mLastPlayStatus == MediaPlayerState.Playing) {
            mediaOperatorHandler.sendEmptyMessage(MediaOperatorHandler.MESSAGE_CMD_PAUSE);
        } else if (mLastPlayStatus == MediaPlayerState.Paused) {
            mediaOperatorHandler.sendEmptyMessage(MediaOperatorHandler.MESSAGE_CMD_RESUME);
        } else if (mLastPlayStatus == MediaPlayerState.Init) {
            mediaOperatorHandler.sendEmptyMessage(MediaOperatorHandler.MESSAGE_CMD_START);
        }
    }

    @Override
    public void seek(float percent) {
        WXBLog.INSTANCE.d(TAG, "seek() called with: playerId:" + playerId + " percent = [" + percent + "] mMediaLength(second):" + mMediaLength / 1000);
        if (playerId < 0) {
            return;
        }
        // The fraction becomes a position against mMediaLength: 0.25 of a length of 120000 gives
        // 30000.
        Message message = mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_SEEK, (int) (percent * mMediaLength));
        mediaOperatorHandler.sendMessage(message);
    }

    @Override
    public Bitmap getCurrentFrame() {
        if (playerId < 0) {
            return null;
        }
        // Capture runs directly on the calling thread, not on the worker.
        return ZLPlayer4J.capture(playerId);
    }

    @Override
    public void setPlaySpeed(float playSpeed) {
        // Before a player exists the call is dropped and playSpeed is not stored, so such a speed
        // is not applied in surfaceCreated.
        if (playerId < 0) {
            return;
        }

        if (playSpeed <= 0) {
            return;
        }
        WXBLog.INSTANCE.d(TAG, ">>>>>>>setPlaySpeed() called with: playSpeed = [" + playSpeed + "]");
        // Speed changes still pending are discarded so only the latest one reaches the player.
        mediaOperatorHandler.removeMessages(MediaOperatorHandler.MESSAGE_CMD_CHANGE_SPEED);
        Message message = mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_CHANGE_SPEED, playSpeed);
        mediaOperatorHandler.sendMessage(message);
        this.playSpeed = playSpeed;
    }

    @Override
    public float getPlaySpeed() {
        return playSpeed;
    }

    @Override
    public void setMuteState(boolean mute) {
        if (playerId < 0) {
            return;
        }

        // Pending mute changes are discarded so only the latest one reaches the player; isMute is
        // stored for the next player as well.
        mediaOperatorHandler.removeMessages(MediaOperatorHandler.MESSAGE_CMD_MUTE_STATE);
        Message message = mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_MUTE_STATE, mute);
        mediaOperatorHandler.sendMessage(message);
        this.isMute = mute;
    }

    @Override
    public boolean isMuteState() {
        return this.isMute;
    }

    @Override
    public List<MediaPlayerWrapper.SpeedDisplayEntity> getSupportPlaySpeedList() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    /**
     * Surface 创建后创建播放器，并交给后台线程开始播放
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {   // 当Surface第一次创建后会立即调用该函数
            WXBLog.INSTANCE.d(TAG, "surfaceCreated() called with: holder = [" + holder + "]");
            // A surface created after release, when the handler is already null, is ignored.
            if (mediaOperatorHandler == null) {
                return;
            }
            // If the surface is created again while a player exists, the old player is released on
            // the worker first; the queue runs in order, so its RELEASE precedes the new START.
            if (playerId >= 0) {
                WeixiaobaoMediaPlayerCallbackHelp.Ins.removeCallback(playerId);
                mediaOperatorHandler.removeCallbacksAndMessages(null);
                mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_RELEASE, playerId).sendToTarget();
            }

            playerId = ZLPlayer4J.createPlayer(holder.getSurface(), 1, isReverse);
            WXBLog.INSTANCE.e(TAG, "startPlay: >>>>>>after create player playerId:" + playerId + " mMediaUrl:" + mMediaUrl + " isReverse:" + isReverse);

            // A negative id from createPlayer leaves playerId negative, so the controls keep
            // returning early and no START is queued.
            if (playerId < 0) {
                return;
            }
            // Speed, mute, play mode and view mode stored on this object are applied before START
            // is queued, so they carry over when the player is rebuilt.
            ZLPlayer4J.setPlaySpeed(playerId, playSpeed);
            if (isMute) {
                ZLPlayer4J.mute(playerId, true);
            }
            WeixiaobaoMediaPlayerCallbackHelp.Ins.addCallback(playerId, playerCallback);
            ZLPlayer4J.setPlayMode(playerId, !isRealPlay ? 1 : 0);
            ZLPlayer4J.setViewMode(playerId, 0);

            Message message = mediaOperatorHandler.obtainMessage(MediaOperatorHandler.MESSAGE_CMD_START, playerId);
            mediaOperatorHandler.sendMessage(message);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            WXBLog.INSTANCE.d(TAG, "surfaceDestroyed() called with: holder = [" + holder + "]");
        }
    };

    WeixiaobaoMediaPlayerCallbackHelp.PlayerCallback playerCallback = new WeixiaobaoMediaPlayerCallbackHelp.PlayerCallback() {
        // The last posted streaming and playing progress values, used to throttle listener
        // updates; totalLengthChanged forces the next buffer update through.
        int lastSendProgress;
        int lastStreamingProgress;
        boolean totalLengthChanged;

        {
            totalLengthChanged = false;
        }

        @Override
        public void onPlayerStatus(int playerId, int status, ZLPlayer4J.PlayStatusParam param) {
            // Events for any id other than the current one, such as an old player still shutting
            // down, are dropped.
            if (playerId != WeixiaobaoPlayerOperator.this.playerId) {
                return;
            }
            switch (status) {
                case 0: // 已停止
                    // Unless the state is already Stopped, result 0 maps to Completed and any
                    // other result to Error.
                    if (mLastPlayStatus != MediaPlayerState.Stopped) {
                        if (param.mResult == 0) {
                            mLastPlayStatus = MediaPlayerState.Completed;
                        } else {
                            mLastPlayStatus = MediaPlayerState.Error;
                        }
                        handleMediaPlayerState(mLastPlayStatus);
                    }
                    break;
                case 1: // 开始打开
                    if (mLastPlayStatus != MediaPlayerState.Opening) {
                        mLastPlayStatus = MediaPlayerState.Opening;
                        handleMediaPlayerState(mLastPlayStatus);
                    }
                    break;
                case 4: // 播放结束
                    // Completed is set here only for a nonzero result with no current time;
                    // otherwise this event changes nothing.
                    if (param.mResult != 0 && param.mCurrentTime <= 0) {
                        mLastPlayStatus = MediaPlayerState.Completed;
                        handleMediaPlayerState(mLastPlayStatus);
                    }
                    break;
                case 3: // 总时长与缓冲进度
                    if (mMediaLength != param.mTotalTime) {
                        totalLengthChanged = true;
                        mMediaLength = param.mTotalTime;
                    }

                    if (mMediaStreamingProgress != param.mCurrentTime) {
                        mMediaStreamingProgress = param.mCurrentTime;
                    }
                    // With lastStreamingProgress at 1000, an update at 1400 is not posted and one
                    // at 1500 is, unless the total length has just changed.
                    if (mMediaPlayStateChanged != null
                            && (Math.abs(lastStreamingProgress - param.mCurrentTime) >= 500 || totalLengthChanged)) {
                        totalLengthChanged = false;
                        lastStreamingProgress = param.mCurrentTime;
                        mHandler.post(() -> mMediaPlayStateChanged.onProgressChanged(mMediaLength, mMediaStreamingProgress, mMediaPlayingProgress));
                    }
                    break;
                case 6: // 播放进度更新
                    if (mMediaPlayingProgress != param.mCurrentTime) {
                        mMediaPlayingProgress = param.mCurrentTime;
                    }

                    // Progress is stored on every event, but the listener hears of it only after a
                    // move of at least 500 from the last posted value; as that starts at 0, a
                    // first update at 300 is not posted.
                    if (mMediaPlayStateChanged != null && Math.abs(lastSendProgress - param.mCurrentTime) >= 500) {
                        lastSendProgress = param.mCurrentTime;
                        mHandler.post(() -> mMediaPlayStateChanged.onProgressChanged(mMediaLength, mMediaStreamingProgress, mMediaPlayingProgress));
                    }

                    // A progress event means playback is running, so it moves the state to Playing
                    // once.
                    if (mLastPlayStatus != MediaPlayerState.Playing) {
                        mLastPlayStatus = MediaPlayerState.Playing;
                        handleMediaPlayerState(mLastPlayStatus);
                    }
                    break;
                case 7: // 已暂停
                    // The listener is told only on the first pause event, not on repeats.
                    if (mLastPlayStatus != MediaPlayerState.Paused) {
                        mLastPlayStatus = MediaPlayerState.Paused;
                        handleMediaPlayerState(mLastPlayStatus);
                    }
                    break;
            }
        }
    };

    private void handleMediaPlayerState(MediaPlayerState state) {
        // Callers include the worker and player callbacks, so off the main thread the listener is
        // reached through mHandler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (mMediaPlayStateChanged != null) {
                mMediaPlayStateChanged.onPlayerStateChanged(state);
            }
        } else {
            mHandler.post(() -> {
                if (mMediaPlayStateChanged != null) {
                    mMediaPlayStateChanged.onPlayerStateChanged(state);
                }
            });
        }
    }

    /**
     * Runs player commands in order on the worker looper. It keeps the URL, a weak reference to
     * the operator so the queue does not hold it alive, and its own copy of the player id.
     */
    private static class MediaOperatorHandler extends Handler {
        private final String TAG = MediaOperatorHandler.class.getSimpleName();
        public static final int MESSAGE_CMD_START = 1;
        public static final int MESSAGE_CMD_STOP = 2;
        public static final int MESSAGE_CMD_RESUME = 3;
        public static final int MESSAGE_CMD_PAUSE = 4;
        public static final int MESSAGE_CMD_RELEASE = 6;
        public static final int MESSAGE_CMD_SEEK = 7;
        public static final int MESSAGE_CMD_CHANGE_SPEED = 8;
        public static final int MESSAGE_CMD_MUTE_STATE = 9;
        private WeakReference<WeixiaobaoPlayerOperator> ref;
        private String url;
        private int playerId;

        public MediaOperatorHandler(WeixiaobaoPlayerOperator player, String url, Looper looper) {
            super(looper);
            this.ref = new WeakReference<>(player);
            this.url = url;
        }

        public void clean() {
            if (ref != null) {
                ref.clear();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            WXBLog.INSTANCE.d(TAG, "handleMessage() called with cmd = [" + msg.what + "]");
            switch (msg.what) {
                case MESSAGE_CMD_START:
                    // The handler keeps its own copy of the id from START, and every later command
                    // but RELEASE, which carries its own id, uses that copy.
                    playerId = (int) msg.obj;
                    // A nonzero result is reported as Error, but only while the operator is still
                    // referenced.
                    int res = ZLPlayer4J.startPlay(playerId, url, 5000);
                    WXBLog.INSTANCE.e(TAG, "initPlayer res:" + res + " playerId:" + playerId);
                    if (res != 0) {
                        WeixiaobaoPlayerOperator opt = ref.get();
                        if (opt != null) {
                            opt.mLastPlayStatus = MediaPlayerState.Error;
                            opt.handleMediaPlayerState(MediaPlayerState.Error);
                        }
                    }
                    break;
                case MESSAGE_CMD_STOP:
                    ZLPlayer4J.stopPlay(playerId);
                    break;
                case MESSAGE_CMD_RESUME:
                    ZLPlayer4J.resumePlay(playerId);
                    break;
                case MESSAGE_CMD_PAUSE:
                    ZLPlayer4J.pausePlay(playerId);
                    break;
                case MESSAGE_CMD_SEEK:
                    int process = 0;
                    try {
                        // If msg.obj is not an Integer, the cast fails and the seek goes to
                        // position 0.
                        process = (int) msg.obj;
                    } catch (Exception ignored) {
                    }
                    WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_SEEK process = [" + process + "]");
                    ZLPlayer4J.seekPlay(playerId, process);
                    WXBLog.INSTANCE.d(TAG, "####after seek");
                    break;
                case MESSAGE_CMD_CHANGE_SPEED:
                    try {
                        // A failed cast is logged and the speed is left as it was.
                        Float playSpeed = (Float) msg.obj;
                        WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_CHANGE_SPEED playSpeed = [" + playSpeed + "]");
                        ZLPlayer4J.setPlaySpeed(playerId, playSpeed);
                        WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_CHANGE_SPEED after set playSpeed");
                    } catch (Exception e) {
                        e.printStackTrace();
                        WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_CHANGE_SPEED exception]");
                    }
                    break;
                case MESSAGE_CMD_MUTE_STATE:
                    try {
                        // A failed cast only prints the stack trace and leaves the mute state as
                        // it was.
                        Boolean mute = (Boolean) msg.obj;
                        WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_MUTE_STATE mute = [" + mute + "]");
                        ZLPlayer4J.mute(playerId, mute);
                        WXBLog.INSTANCE.d(TAG, "handleMessage() called MESSAGE_CMD_MUTE_STATE after set muteState");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_CMD_RELEASE:
                    // The id comes from the message because RELEASE may target an older player
                    // than the one START set.
                    playerId = (int) msg.obj;
                    handleRelease();
                    break;
            }
        }

        private void handleRelease() {
            //正常播放将它停掉
            try {
                WXBLog.INSTANCE.d(TAG, "releaseMediaPlayer stopPlay() start called playerId:" + playerId);
                // Stop comes before destroy, and the callback removal in finally runs even if
                // either call throws.
                int stopResult = ZLPlayer4J.stopPlay(playerId);
                WXBLog.INSTANCE.d(TAG, "releaseMediaPlayer stopPlay() end called  playerId:" + playerId + " stopResult:" + stopResult);
                WeixiaobaoMediaPlayerCallbackHelp.Ins.removeCallback(playerId);

                int destroyResult = ZLPlayer4J.destroyPlayer(playerId);
                WXBLog.INSTANCE.d(TAG, "#####work thread releaseMediaPlayer end  playerId:" + playerId + " destroyResult:" + destroyResult);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                WeixiaobaoMediaPlayerCallbackHelp.Ins.removeCallback(playerId);
            }
            // Afterwards the handler's copy stays -1 until the next START sets it.
            playerId = -1;
        }
    }
}
