/*
 * Records a video of at most 30 seconds from a camera preview and returns the file path to the
 * caller under the extra "filePath". onResume opens the camera and attaches a CameraPreview, and
 * onPause releases the recorder, the camera and the preview, in that order. A capture tap toggles
 * between startVideoRecord and stopVideoRecord. startVideoRecord prepares a MediaRecorder on the
 * unlocked camera, starts it and starts an Rx countdown, whose completion or disposal runs
 * stopVideoRecord. The shared state is mCamera, mediaRecorder, outputMediaFile and isRecording,
 * and stopVideoRecord finishes with RESULT_OK only when the output file exists.
 */
package com.torsaro.weibao.lib_base.media;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.CameraUtil;
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoDialog;
import com.torsaro.weibao.lib_base.widget.CameraPreview;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoCaptureActivity extends BaseActivity {

    private static final String TAG = "VideoCaptureActivity";

    /**
     * getOutputMediaFile picks the Pictures folder for this type and Movies for any other. It
     * names files only for types 1 and 3 and returns null for every other value.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_capture);
        initData();
        initView();

    }

    private void initData() {
        // The id is passed to Camera.open as an index and is also compared with the
        // CAMERA_FACING_BACK/FRONT constants in onClickChangeCamera.
        mCameraId = 0;
    }

    private void stopVideoRecord() {
        // already stopped, e.g. when disposing the countdown runs doFinally again
        if (mediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded.
            // Deleting the file makes the exists check below fail, so the activity stays open with
            // its controls reset instead of returning a broken file.
            mediaRecorder.stop();  // stop the recording
        } catch (RuntimeException e) {
            // no valid data was recorded, so the output file is unusable
            WXBLog.INSTANCE.e(TAG, "stopVideoRecord: error", e);
            outputMediaFile.delete();
        }
        releaseMediaRecorder(); // release the MediaRecorder object
        // MediaRecorder holds the camera while recording, so the camera is locked again before it
        // is used for preview or another recording.
        mCamera.lock();         // take camera access back from MediaRecorder

        // inform the user that recording has stopped
        isRecording = false;
        setCaptureState();

        stopCountDown();

        // Only a surviving output file produces RESULT_OK and finishes the activity.
        if (null != outputMediaFile && outputMediaFile.exists()) {
            Intent intent = new Intent();
            intent.putExtra("filePath", outputMediaFile.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Seconds. The same limit drives the countdown, the recorder's max duration (30 000 ms) and
     * the label shown when recording starts.
     */
    private static final int VIDEO_MAX_LENGTH = 30;

    private Disposable countDownDisposable;

    private void startCountDown() {
        // interval emits 0, 1, 2, … starting one second after subscription, and take(31) stops
        // after 30. The label therefore reads 30 from setCaptureState, then 30 at about 1 s, and
        // counts down to 0 at about 31 s. Completion then runs doFinally, which is placed after
        // observeOn and so calls stopVideoRecord on the main thread.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(VIDEO_MAX_LENGTH + 1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::stopVideoRecord)
                .subscribe(second -> {
                    tv_time.setText(String.valueOf(VIDEO_MAX_LENGTH - second));
                });
    }

    private void stopCountDown() {
        if (null != countDownDisposable) {
            // Disposal also fires doFinally, so this call re-enters stopVideoRecord.
            countDownDisposable.dispose();
        }
    }

    private void startVideoRecord() {
        if (prepareVideoRecorder()) {
            // Camera is available and unlocked, MediaRecorder is prepared,
            // now you can start recording
            try {
                // If the start call throws, the exception is only logged and the UI still switches
                // to the recording state.
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                WXBLog.INSTANCE.e(TAG, "startVideoRecord: error", e);
            }

            // inform the user that recording has started
            isRecording = true;
            setCaptureState();

            startCountDown();

        } else {
            // prepare didn't work, release the MediaRecorder
            releaseMediaRecorder();
        }
    }

    private void setCaptureState() {
        // While recording, the capture button shows its selected state and the other controls are
        // hidden, so the camera cannot be switched and the flash cannot be toggled mid-recording.
        iv_capture.setSelected(isRecording);
        iv_change_camera.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        tv_capture.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        iv_cancel.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        iv_flashlight.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        tv_time.setText(isRecording ? String.valueOf(VIDEO_MAX_LENGTH) : "视频");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a fresh camera and preview on every resume, matching the release done in onPause.
        addCameraPreview();
    }

    /**
     * Returns null when Camera.open fails. If open succeeds but reading or applying parameters
     * throws, the opened camera is still returned, keeping its default focus mode.
     */
    public static Camera getCameraInstance(int cameraId) {
        Camera c = null;
        try {
            c = Camera.open(cameraId); // attempt to get a Camera instance
            Camera.Parameters parameters = c.getParameters();
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            c.setParameters(parameters);
        } catch (Exception e) {
            WXBLog.INSTANCE.e(TAG, "getCameraInstance: open camera error", e);
        }
        return c; // returns null if camera is unavailable
    }

    private CameraPreview mCameraPreview;
    private Camera mCamera;
    private int mCameraId;

    private void addCameraPreview() {
        // mCamera may be null here, and that null is passed straight to the new CameraPreview.
        mCamera = getCameraInstance(mCameraId);

        // Create our Preview view and set it as the content of our activity.
        mCameraPreview = new CameraPreview(this, mCamera, mCameraId);
        fl_camera_preview.addView(mCameraPreview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeCameraPreview() {
        // Drops the preview view so the next onResume can add a new one bound to the newly opened
        // camera.
        fl_camera_preview.removeView(mCameraPreview);
        mCameraPreview = null;
    }

    private MediaRecorder mediaRecorder;
    private File outputMediaFile;
    private boolean isRecording = false;

    /**
     * The directory is <public Pictures or Movies>/assessment and is created when missing; null is
     * returned if mkdirs fails. The timestamp has one-second resolution, so two recordings started
     * within the same second get the same path.
     */
    private static File getOutputMediaFile(int type) {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                type == MEDIA_TYPE_IMAGE ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES), "assessment");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                WXBLog.INSTANCE.d(TAG, "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Returns true only when a file, a camera and a prepared recorder all exist. The steps follow
     * MediaRecorder's required order: unlock and set the camera, then the sources, then the
     * profile, the output file and the preview surface, and finally prepare.
     */
    private boolean prepareVideoRecorder() {
        outputMediaFile = getOutputMediaFile(MEDIA_TYPE_VIDEO);
        if (null == outputMediaFile) {
            return false;
        }

        if (null == mCamera) {
            mCamera = getCameraInstance(mCameraId);
        }
        if (null != mCamera) {
            CameraUtil.setCameraDisplayOrientation(this, mCamera, mCameraId);
            // 设置预览大小
            int previewWidth = mCameraPreview.getMeasuredWidth();
            int previewHeight = mCameraPreview.getMeasuredHeight();
            Camera.Size previewSize = CameraUtil.getOptimalPreviewSize(mCamera.getParameters().getSupportedPreviewSizes(),
                    previewWidth,
                    previewHeight);

            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            mCamera.setParameters(parameters);

            mediaRecorder = new MediaRecorder();

            mediaRecorder.setMaxDuration(VIDEO_MAX_LENGTH * 1000);
            // Bytes, about 30 MB; reaching it raises MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED
            // below.
            mediaRecorder.setMaxFileSize(30_000_000);

            // Step 1: Unlock and set camera to MediaRecorder
            mCamera.unlock();
            mediaRecorder.setCamera(mCamera);

            // Step 2: Set sources
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // Step 3: Set a CamcorderProfile
            mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));

            // Step 4: Set output file
            mediaRecorder.setOutputFile(outputMediaFile.toString());

            // Step 5: Set the preview output
            CameraUtil.setMediaRecorderHintOrientation(this, mCameraId, mediaRecorder);
            mediaRecorder.setPreviewDisplay(mCameraPreview.getHolder().getSurface());

            // On either limit, recording is stopped first, and then a dialog tells the user why;
            // its button finishes the activity.
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopVideoRecord();
                    WeixiaobaoDialog.showDialog(getActivity(), null,
                            "视频长度超出限制，停止录制",
                            false, (dialog, which) -> finish());
                } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    stopVideoRecord();
                    WeixiaobaoDialog.showDialog(getActivity(), null,
                            "文件大小超出限制，停止录制",
                            false, (dialog, which) -> finish());
                }
            });


            // Step 6: Prepare configured MediaRecorder
            try {
                // Both failure paths release the recorder, which also relocks the camera, and
                // report false so startVideoRecord skips starting.
                mediaRecorder.prepare();
            } catch (IllegalStateException e) {
                WXBLog.INSTANCE.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
                releaseMediaRecorder();
                return false;
            } catch (IOException e) {
                WXBLog.INSTANCE.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
                releaseMediaRecorder();
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // release the media recorder
        releaseMediaRecorder();
        // release the camera immediately on pause event
        releaseCamera();
        removeCameraPreview();

        // The recorder is already null, so the stopVideoRecord run through doFinally returns at
        // once. A recording cut short by a pause is not returned as a result.
        stopCountDown();
        isRecording = false;
        setCaptureState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * reset clears the configuration before release frees the native recorder. Nulling the field
     * marks recording as stopped for stopVideoRecord and startVideoRecord.
     */
    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            // clear recorder configuration
            mediaRecorder.reset();
            // release the recorder object
            mediaRecorder.release();
            mediaRecorder = null;
            // Lock camera for later use i.e taking it back from MediaRecorder
            mCamera.lock();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // release the camera for other applications
            mCamera.release();
            mCamera = null;
        }
    }

    private FrameLayout fl_camera_preview;
    private ImageView iv_capture;
    private ImageView iv_change_camera;
    private TextView tv_capture;
    private ImageView iv_cancel;
    private ImageView iv_flashlight;
    private TextView tv_time;

    private void initView() {
        fl_camera_preview = findViewById(R.id.fl_camera_preview);
        iv_capture = findViewById(R.id.iv_capture);
        iv_change_camera = findViewById(R.id.iv_change_camera);
        tv_capture = findViewById(R.id.tv_capture);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_flashlight = findViewById(R.id.iv_flashlight);
        tv_time = findViewById(R.id.tv_time);
        iv_capture.setOnClickListener(v -> onClickCapture());
        tv_capture.setOnClickListener(v -> onClickCapture());
        iv_change_camera.setOnClickListener(v -> onClickChangeCamera());
        // Cancelling returns RESULT_CANCELED with no file path.
        iv_cancel.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        iv_flashlight.setOnClickListener(v -> {
            if (null != mCamera) {
                Camera.Parameters parameters = mCamera.getParameters();

                // Any mode other than off, including null when the camera reports none, is treated
                // as on and switched to off. Only an explicit off turns the torch on.
                if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                    iv_flashlight.setSelected(true);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                } else {
                    iv_flashlight.setSelected(false);
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(parameters);
                }
            }
        });
    }

    /**
     * Releases the current camera before opening the other one, because Camera.open fails while
     * the camera is still held. Any id other than the back and front constants is left unchanged
     * and reopened.
     */
    private void onClickChangeCamera() {
        releaseCamera();
        switch (mCameraId) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
        }
        mCamera = getCameraInstance(mCameraId);
        mCameraPreview.changeCamera(mCamera, mCameraId);
    }

    private void onClickCapture() {
        // isRecording decides the action, so taps on the button and the label alternate between
        // starting and stopping.
        if (isRecording) {
            stopVideoRecord();
        } else {
            startVideoRecord();
        }
    }
}
