/*
 * Receives the status code and optional response body when a log upload finishes.
 */
package com.torsaro.log

interface ISendWlogCallback {
    fun onLogSendCompleted(statusCode: Int, data: ByteArray?)
}
