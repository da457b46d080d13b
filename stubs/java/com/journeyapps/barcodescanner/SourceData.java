// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner), written from its only user
// module_task/activity/MyCaptureActivity.kt: one camera preview frame, the type of
// BarcodeCallback.onPreview (the stand-in's scanner view produces no frames).
package com.journeyapps.barcodescanner;

/**
 * A preview frame: its bytes (YUV, luma plane first) and its size in pixels.
 */
public class SourceData {

    private byte[] data;
    private int dataWidth;
    private int dataHeight;

    public byte[] getData() {
        return data;
    }

    public int getDataWidth() {
        return dataWidth;
    }

    public int getDataHeight() {
        return dataHeight;
    }
}
