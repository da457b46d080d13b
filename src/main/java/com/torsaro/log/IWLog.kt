/*
 * Contract for the app log facade: tagged writes at five severities, a raw write taking a WLogEnu
 * level, and an upload of one date's log with device metadata, reported through an optional
 * callback.
 */
package com.torsaro.log

import android.app.Application

interface IWLog {
    fun upload(
        context: Application,
        url: String?,
        date: String,
        appId: String,
        unionId: String,
        deviceId: String,
        buildVersion: String,
        appVersion: String,
        systemVersion: String?,
        deviceInfo: String?,
        sendLogCallback: ISendWlogCallback?
    )

    fun v(tag: String?, content: String?)

    fun i(tag: String?, content: String?)

    fun d(tag: String?, content: String?)

    fun w(tag: String?, content: String?)

    fun e(tag: String?, content: String?)

    fun e(tag: String?, content: String?, throwable: Throwable?)

    fun write(content: String?, sLevel: Int)
}
