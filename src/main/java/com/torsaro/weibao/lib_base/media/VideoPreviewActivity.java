/*
 * Plays one video in a SurfaceView from a source passed in the launching intent, either a Uri or a
 * URL string, as packed by the two static start overloads. onCreate creates the MediaPlayer and
 * then registers the surface callback and the button listener. When the surface exists, the player
 * is given the display and then either set up from the intent and prepared asynchronously, or only
 * prepared again after a stop; the prepared listener starts playback. The mMediaPlayerState field
 * is shared by the lifecycle callbacks, the prepared listener and the floating button, which reads
 * it to choose between pause, resume and re-prepare.
 */
package com.torsaro.weibao.lib_base.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

import java.io.IOException;

public class VideoPreviewActivity extends BaseActivity {
    private static final String TAG = "VideoPreviewActivity";

    /**
     * Intent extra keys written by the start overloads and read by initPlayer; the type extra
     * decides which of the other two keys is read.
     */
    private static final String KEY_DATA_SOURCE_TYPE = "data_source_type";
    private static final String KEY_DATA_SOURCE_URI = "data_source_uri";
    private static final String KEY_DATA_SOURCE_URL = "data_source_url";

    /**
     * Values stored under KEY_DATA_SOURCE_TYPE; initPlayer falls back to DATA_SOURCE_URL when the
     * extra is absent.
     */
    private final static int DATA_SOURCE_URI = 100;
    private final static int DATA_SOURCE_URL = 200;

    /**
     * Values for mMediaPlayerState. PREPARE is held only inside the prepared listener before it is
     * replaced by START, so the button listener never sees it.
     */
    private static final int MEDIA_PLAYER_STATE_INIT = 1000;
    private static final int MEDIA_PLAYER_STATE_PREPARE = 2000;
    private static final int MEDIA_PLAYER_STATE_START = 3000;
    private static final int MEDIA_PLAYER_STATE_PAUSE = 4000;
    private static final int MEDIA_PLAYER_STATE_STOP = 5000;

    private SurfaceView sv_video;
    private MediaPlayer mMediaPlayer;
    private Uri mDataSourceUri;
    private String mDataSourceUrl;
    private int mDataSourceType;
    private int mMediaPlayerState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // initData runs before initView, so mMediaPlayer already exists when the surface and
        // button callbacks registered there first fire.
        initData();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording PAUSE lets the next button click resume with start().
        mMediaPlayer.pause();
        mMediaPlayerState = MEDIA_PLAYER_STATE_PAUSE;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // A stopped MediaPlayer has to be prepared again before it can start; the STOP state makes
        // surfaceCreated and the button call prepareAsync instead of setting the data source
        // again.
        mMediaPlayer.stop();
        mMediaPlayerState = MEDIA_PLAYER_STATE_STOP;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the native player, and the field is cleared so the released instance is
        // not kept by the activity.
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    private void initData() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayerState = MEDIA_PLAYER_STATE_INIT;
    }

    /**
     * Reads the type extra, sets the matching data source, registers the prepared and error
     * listeners, and only then calls prepareAsync, so the listeners are in place before
     * preparation can finish. IOException from setDataSource propagates to surfaceCreated, which
     * catches it.
     */
    private void initPlayer() throws IOException {
        Intent intent = getIntent();
        if (intent != null) {
            // A type value other than the two constants matches neither case, so no data source is
            // set before prepareAsync.
            mDataSourceType = intent.getIntExtra(KEY_DATA_SOURCE_TYPE, DATA_SOURCE_URL);
            switch (mDataSourceType) {
                case DATA_SOURCE_URI:
                    mDataSourceUri = intent.getParcelableExtra(KEY_DATA_SOURCE_URI);
                    mMediaPlayer.setDataSource(getActivity(), mDataSourceUri);
                    break;
                case DATA_SOURCE_URL:
                    mDataSourceUrl = intent.getStringExtra(KEY_DATA_SOURCE_URL);
                    mMediaPlayer.setDataSource(mDataSourceUrl);
                    break;
            }
            // Called once preparation completes: the state passes through PREPARE to START,
            // playback begins without a click, and showMediaControlView is called.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mMediaPlayerState = MEDIA_PLAYER_STATE_PREPARE;
                mp.start();
                mMediaPlayerState = MEDIA_PLAYER_STATE_START;
                showMediaControlView();
            });
            // Always logs the raw codes, then adds a label for the known what and extra values;
            // other codes get only the first line. Returning false reports the error as not
            // handled, and mMediaPlayerState is left unchanged here.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                WXBLog.INSTANCE.e(TAG, String.format("onError: (what, extra) = (%d, %d)", what, extra));
                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: what = %s", "未知异常"));
                        break;
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: what = %s", "媒体服务停止"));
                        break;
                }

                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_IO:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: extra = %s", "io异常"));
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: extra = %s", "不支持的格式"));
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: extra = %s", "超时"));
                        break;
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        WXBLog.INSTANCE.e(TAG, String.format("onError: extra = %s", "数据异常"));
                        break;
                }
                return false;
            });
            // Returns at once; until the prepared listener runs the state stays INIT, so a button
            // click meanwhile only shows a toast.
            mMediaPlayer.prepareAsync();
        }
    }

    private void initView() {
        sv_video = findViewById(R.id.sv_video);
        // Player setup waits for this callback because the player can render only once setDisplay
        // has a live surface holder.
        sv_video.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mMediaPlayer.setDisplay(holder);
                try {
                    // STOP means onStop ran: the data source and listeners are already set, so
                    // only prepareAsync is needed. Example: leaving the screen runs onPause
                    // (PAUSE) then onStop (STOP); on return the surface is created again,
                    // prepareAsync runs, and the prepared listener restarts playback.
                    if (mMediaPlayerState == MEDIA_PLAYER_STATE_STOP) {
                        mMediaPlayer.prepareAsync();
                    } else {
                        initPlayer();
                    }
                } catch (IllegalStateException e) {
                    // Each exception type gets its own toast and log entry, and mMediaPlayerState
                    // is not changed.
                    Toast.makeText(getActivity(), "播放器状态异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    WXBLog.INSTANCE.e(TAG, "onCreate: ", e);
                } catch (IllegalArgumentException e) {
                    Toast.makeText(getActivity(), "播放器参数异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    WXBLog.INSTANCE.e(TAG, "onCreate: ", e);
                } catch (IOException e) {
                    Toast.makeText(getActivity(), "播放器IO异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    WXBLog.INSTANCE.e(TAG, "onCreate: ", e);
                } catch (SecurityException e) {
                    Toast.makeText(getActivity(), "播放器安全异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    WXBLog.INSTANCE.e(TAG, "onCreate: ", e);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        // Click behaviour by state: INIT shows a toast, START pauses, PAUSE resumes, STOP
        // re-prepares and lets the prepared listener start playback. PREPARE has no case because
        // it never outlasts the listener call.
        fab.setOnClickListener(v -> {
            switch (mMediaPlayerState) {
                case MEDIA_PLAYER_STATE_INIT:
                    Toast.makeText(getActivity(), "播放器准备中", Toast.LENGTH_SHORT).show();
                    break;
                case MEDIA_PLAYER_STATE_START:
                    mMediaPlayer.pause();
                    mMediaPlayerState = MEDIA_PLAYER_STATE_PAUSE;
                    break;
                case MEDIA_PLAYER_STATE_PAUSE:
                    mMediaPlayer.start();
                    mMediaPlayerState = MEDIA_PLAYER_STATE_START;
                    break;
                case MEDIA_PLAYER_STATE_STOP:
                    mMediaPlayer.prepareAsync();
                    break;
            }
        });
    }

    /**
     * 显示视频控制背景
     */
    private void showMediaControlView() {

    }

    /**
     * 隐藏视频控制背景
     */
    private void hideMediaControlView() {

    }

    /**
     * The Uri is stored as a Parcelable extra and read back in initPlayer with getParcelableExtra.
     */
    public static void start(Context context, Uri dataSourceUri) {
        Intent starter = new Intent(context, VideoPreviewActivity.class);
        starter.putExtra(KEY_DATA_SOURCE_TYPE, DATA_SOURCE_URI);
        starter.putExtra(KEY_DATA_SOURCE_URI, dataSourceUri);
        context.startActivity(starter);
    }

    /**
     * The string goes to MediaPlayer.setDataSource(String) unchanged.
     */
    public static void start(Context context, String dataSourceUrl) {
        Intent starter = new Intent(context, VideoPreviewActivity.class);
        starter.putExtra(KEY_DATA_SOURCE_TYPE, DATA_SOURCE_URL);
        starter.putExtra(KEY_DATA_SOURCE_URL, dataSourceUrl);
        context.startActivity(starter);
    }
}
