// Stand-in for the Logan logging SDK (Meituan-Dianping; not served on Maven Central): the upload
// callback that com/torsaro/log/WLog.kt passes to Logan.s as a Kotlin lambda.
package com.dianping.logan;

/**
 * Told the outcome of Logan.s: the HTTP status code and the response body, or -1 and null when the
 * day file is missing or the upload failed.
 */
public interface SendLogCallback {
    void onLogSendCompleted(int statusCode, byte[] data);
}
