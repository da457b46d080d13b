// Stand-in for zxing-android-embedded (com.journeyapps.barcodescanner), written from its only user
// module_task/activity/MyCaptureActivity.kt: one camera preview frame (for the stand-in, handed in by
// the host through DecoratedBarcodeView.deliverPreviewFrame).
package com.journeyapps.barcodescanner;

/**
 * A preview frame: its bytes (YUV, luma plane first) and its size in pixels.
 */
public class SourceData {

    private final byte[] data;
    private final int dataWidth;
    private final int dataHeight;

    public SourceData(byte[] data, int dataWidth, int dataHeight) {
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
    }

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
