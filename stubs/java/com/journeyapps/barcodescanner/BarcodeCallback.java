// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner), written from its only user
// module_task/activity/MyCaptureActivity.kt, which implements both methods (the app was written
// against a variant whose callback also receives preview frames).
package com.journeyapps.barcodescanner;

/**
 * Told each decoded code and each preview frame of the scanner view.
 */
public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void onPreview(SourceData sourceData);
}
