// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner), written from its only user
// module_task/activity/MyCaptureActivity.kt: ties the stand-in DecoratedBarcodeView to the
// activity's lifecycle. There is no camera, so there is no camera permission to ask for and no scan
// setting to read from the intent.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Runs a scanner view along with its activity: resumes and pauses it, and by decode() returns one
 * decoded text as the activity's result.
 */
public class CaptureManager {

    /** Result extra holding the decoded text after decode(). */
    private static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean destroyed;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** Nothing to read: the stand-in has no scan settings. */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /**
     * Decodes one code and finishes the activity with it (extra "SCAN_RESULT"). A later
     * decodeContinuous on the view replaces this.
     */
    public void decode() {
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                barcodeView.pause();
                Intent data = new Intent();
                data.putExtra(EXTRA_SCAN_RESULT, result.getText());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }

            @Override
            public void onPreview(SourceData sourceData) {
            }
        });
    }

    public void onResume() {
        if (!destroyed) {
            barcodeView.resume();
        }
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        destroyed = true;
        barcodeView.pause();
    }

    /** Nothing to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The stand-in asks for no permission, so no answer concerns it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
