// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner), written from its only user
// module_task/activity/MyCaptureActivity.kt: one decoded code, wrapping zxing core's Result.
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

/**
 * A decoded barcode: the zxing Result and its text.
 */
public class BarcodeResult {

    private final Result result;

    public BarcodeResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public String getText() {
        return result.getText();
    }
}
