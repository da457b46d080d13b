package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Video player view: a frame that hosts the player surface (through WeixiaobaoPlayerOperator) and
 * a tip view over it. The player's states are reported to the MediaCallback given with the tip
 * view; the tip view shows while the video opens or has failed, and tapping it after a failure
 * asks the callback to replay.
 */
public class MediaPlayerWrapper extends FrameLayout {

    private static final float DEFAULT_WIDTH_HEIGHT_RATIO = 16f / 9f;

    private final FrameLayout layoutVideo;
    private final WeixiaobaoPlayerOperator operator = new WeixiaobaoPlayerOperator();
    private View tipView;
    private MediaCallback<View> mediaCallback;

    public MediaPlayerWrapper(Context context) {
        this(context, null);
    }

    public MediaPlayerWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutVideo = new FrameLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(layoutVideo, lp);
        operator.initLayout(layoutVideo, new MediaPlayerOperatorBase.OnMediaPlayStateChangedListener() {
            @Override
            public void onPlayerStateChanged(MediaPlayerOperatorBase.MediaPlayerState currentStatus) {
                onStateChanged(currentStatus);
            }

            @Override
            public void onProgressChanged(long mediaLength, long streamingProgress, long playingProgress) {
            }
        });
    }

    /**
     * Puts the tip view over the video with the given layout params and reports the player's
     * states to the callback, which receives the tip view to fill in.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> void setVideoTipListener(T tipView, LayoutParams layoutParams, MediaCallback<T> callback) {
        if (this.tipView != null) {
            removeView(this.tipView);
        }
        this.tipView = tipView;
        this.mediaCallback = (MediaCallback<View>) callback;
        tipView.setVisibility(View.GONE);
        tipView.setOnClickListener(v -> {
            MediaPlayerOperatorBase.MediaPlayerState state = operator.getCurrentMediaPlayerState();
            if (mediaCallback != null && state == MediaPlayerOperatorBase.MediaPlayerState.Error) {
                mediaCallback.onReplay();
            }
        });
        addView(tipView, layoutParams);
    }

    private void onStateChanged(MediaPlayerOperatorBase.MediaPlayerState state) {
        switch (state) {
            case Opening:
                showTip(true);
                if (mediaCallback != null && tipView != null) {
                    mediaCallback.onOpening(tipView);
                }
                break;
            case Playing:
                showTip(false);
                if (mediaCallback != null) {
                    mediaCallback.onPlaying();
                }
                break;
            case Paused:
                if (mediaCallback != null) {
                    mediaCallback.onPause();
                }
                break;
            case Completed:
                showTip(false);
                if (mediaCallback != null) {
                    mediaCallback.onComplete();
                }
                break;
            case Stopped:
            case End:
                showTip(false);
                if (mediaCallback != null) {
                    mediaCallback.onStop();
                }
                break;
            case Error:
                showTip(true);
                if (tipView instanceof TextView) {
                    ((TextView) tipView).setText("播放失败，点击重试");
                }
                if (mediaCallback != null && tipView != null) {
                    mediaCallback.onError(tipView, tipView);
                }
                break;
            default:
                break;
        }
    }

    private void showTip(boolean show) {
        if (tipView != null) {
            tipView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Takes the url to play; isRealPlay is true for a live stream. False for a blank url. */
    public boolean initPlay(String url, boolean isRealPlay) {
        return operator.initPlay(url, isRealPlay, !isRealPlay, false);
    }

    /** Starts or resumes playing; false when nothing can be played. */
    public boolean startPlay() {
        return operator.startPlay();
    }

    public void stopPlay() {
        operator.stopPlay();
    }

    public boolean pausePlay() {
        return operator.pausePlay();
    }

    /** Frees the player and its surface. */
    public void release() {
        operator.releaseMediaPlayer();
    }

    /** The frame on screen now, or null without a player. */
    public Bitmap getCurrentFrame() {
        return operator.getCurrentFrame();
    }

    public boolean isVideoPlayingOrPause() {
        MediaPlayerOperatorBase.MediaPlayerState state = operator.getCurrentMediaPlayerState();
        return state == MediaPlayerOperatorBase.MediaPlayerState.Playing
                || state == MediaPlayerOperatorBase.MediaPlayerState.Paused;
    }

    /** Width to height of the video area, 16:9 until it has been laid out. */
    public float getWidthHeightRatio() {
        int width = layoutVideo.getWidth();
        int height = layoutVideo.getHeight();
        return width > 0 && height > 0 ? (float) width / height : DEFAULT_WIDTH_HEIGHT_RATIO;
    }

    /** Gives the player the new height; the width follows the video's ratio. */
    public void changeVideoSize(int height) {
        float ratio = getWidthHeightRatio();
        ViewGroup.LayoutParams lp = layoutVideo.getLayoutParams();
        lp.height = height;
        lp.width = Math.round(height * ratio);
        layoutVideo.setLayoutParams(lp);
    }

    /** Whether the user may change the play speed; this view shows no speed control, so it has no effect. */
    public void setSpeedChangeEnable(boolean enable) {
    }

    /**
     * The player's states, reported on the main thread; T is the tip view's type.
     */
    public interface MediaCallback<T> {
        /** The user tapped the tip after a failure. */
        void onReplay();

        void onOpening(T tipView);

        void onPause();

        void onPlaying();

        void onComplete();

        default void onStop() {
        }

        default void onError(T replayTipView, T statusTipView) {
        }
    }

    /**
     * A play speed offered to the user.
     */
    public static class SpeedDisplayEntity {
    }
}
