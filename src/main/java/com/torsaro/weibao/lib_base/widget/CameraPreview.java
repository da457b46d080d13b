package com.torsaro.weibao.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.utils.CameraUtil;

import java.io.IOException;
import java.util.List;

/**
 * SurfaceView that shows a Camera preview. The preview is restarted whenever the surface changes
 * or the camera is swapped.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final String TAG = "CameraPreview";

    private SurfaceHolder mHolder;
    private Camera mCamera;

    private int mCameraId;
    private List<Camera.Size> mSupportedPreviewSizes;
    private Camera.Size mPreviewSize;

    public CameraPreview(Context context, Camera camera, int cameraId) {
        super(context);
        mCamera = camera;
        mCameraId = cameraId;

        // Supported sizes are read from the camera given here (and again on changeCamera), and
        // onMeasure picks the preview size from them.
        mSupportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size:mSupportedPreviewSizes) {
            WXBLog.INSTANCE.e(TAG, size.width+"/"+size.height);
        }

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
        // deprecated setting
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCameraPreview(holder);
    }

    /**
     * Orientation and preview size are set before setPreviewDisplay and startPreview. mPreviewSize
     * comes from onMeasure, so a measure pass has to run before this.
     */
    private void startCameraPreview(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            CameraUtil.setCameraDisplayOrientation((Activity) getContext(), mCamera, mCameraId);

            Camera.Parameters pm = mCamera.getParameters();
            pm.setPreviewSize(mPreviewSize.width,mPreviewSize.height);
            mCamera.setParameters(pm);

            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            WXBLog.INSTANCE.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Nothing is stopped or released when the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        onSurfaceChanged(holder);
    }

    private void onSurfaceChanged(SurfaceHolder holder) {
        if (mHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        try {
            // The preview is stopped before its parameters change. A failure is only logged, and
            // the restart still goes ahead.
            mCamera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
            WXBLog.INSTANCE.e(TAG, "surfaceChanged: stopPreview error", e);
        }

        // start preview with new settings
        startCameraPreview(holder);
    }

    /**
     * 切换摄像头并重新开始预览
     */
    public void changeCamera(Camera camera, int cameraId) {
        // Reuses the surface-changed path: stop the now-current camera and restart it with its own
        // orientation and the measured size.
        mCamera = camera;
        mCameraId = cameraId;
        mSupportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        mPreviewSize = CameraUtil.getOptimalPreviewSize(mSupportedPreviewSizes, getMeasuredWidth(), getMeasuredHeight());
        onSurfaceChanged(mHolder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(),  widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        if (mSupportedPreviewSizes != null) {
            // Picks the supported size that best fits the resolved view width and height. The
            // preview uses it on its next start.
            mPreviewSize = CameraUtil.getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
