// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner; the served 4.3.0 does not fit
// the app's callback), written from its only user module_task/activity/MyCaptureActivity.kt. The
// camera is a device, so this is a plain black FrameLayout with no camera: the host (a test or the
// app runner) hands it a decoded text with deliverDecodedText, which reaches the registered
// BarcodeCallback while the view is resumed.
// pause/resume and the torch only keep state; the torch calls the TorchListener. Key events are
// View's own (onKeyDown is inherited and handles no scanner keys).
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;

/**
 * Scanner view: keeps the decode callback and the paused/resumed and torch states.
 */
public class DecoratedBarcodeView extends FrameLayout {

    /**
     * Told when the torch is switched on or off.
     */
    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BarcodeCallback callback;
    private boolean continuous;
    private boolean resumed;
    private boolean torchOn;
    private TorchListener torchListener;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Delivers every decoded code to the callback until another decode call replaces it. */
    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
        this.continuous = true;
    }

    /** Delivers the next decoded code only; used by CaptureManager.decode(). */
    void decodeSingle(BarcodeCallback callback) {
        this.callback = callback;
        this.continuous = false;
    }

    /** Stops delivering codes until resume(). */
    public void pause() {
        resumed = false;
    }

    /** Delivers codes again. */
    public void resume() {
        resumed = true;
    }

    public void setTorchListener(TorchListener listener) {
        this.torchListener = listener;
    }

    public void setTorchOn() {
        torchOn = true;
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void setTorchOff() {
        torchOn = false;
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    /**
     * Host entry: the camera "decoded" this text. It is handed to the callback as a QR code result
     * on the main thread. Returns false (and drops the text) when the view is paused or no decode
     * callback is set.
     */
    public boolean deliverDecodedText(String text) {
        BarcodeCallback target = callback;
        if (!resumed || target == null || text == null) {
            return false;
        }
        if (!continuous) {
            callback = null;
        }
        BarcodeResult result = new BarcodeResult(
                new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
        runOnMain(() -> target.barcodeResult(result));
        return true;
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
