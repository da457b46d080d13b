/*
 * Sends tagged messages to logcat and, when enabled, to an encrypted Logan file log, and uploads
 * one day's file with device metadata. A single instance comes from getInstance through a nested
 * holder object. init must run before any file write or upload has effect, and the static flags
 * isWlogEnable and isInitialed gate both. Each tagged method logs to logcat first, then hands a
 * tag-prefixed line to write, which keeps only info, warning and error.
 */
package com.torsaro.log

import android.app.Application
import android.util.Log
import android.widget.Toast
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.HashMap

/**
 * 日志
 */
class WLog private constructor() : IWLog {

    companion object {
        @JvmField
        var isWlogEnable: Boolean = false
        /**
         * Volatile so the flag set by init is seen by logging calls on other threads.
         */
        @Volatile
        var isInitialed = false
        @JvmField
        var SYS_INFO: String? = null
        @JvmField
        val NEW_LINE: String = System.getProperty("line.separator")
        @JvmStatic
        fun getInstance(): WLog = LogHolder.holder
    }

    private object LogHolder {
        val holder = WLog()
    }

    fun init(context: Application) {
        // Repeat calls return here, so the first call's configuration stays in effect.
        if (WLog.isInitialed) return
        val config = LoganConfig.Builder()
                //必填，设置缓存有效期，单位：天
                .setDay(1)
                //选填，设置缓存路径，注意是一个目录，而不是文件
                .setCachePath(context.filesDir.absolutePath)
                //必填，设置写日志目录，注意是一个目录，而不是文件
                .setPath(context.getExternalFilesDir(null)!!.absolutePath + File.separator + "wlog")
                //设置加密
                .setEncryptKey16("YOUR_16_BYTE_KEY".toByteArray())
                //秘钥偏移量
                .setEncryptIV16("YOUR_16_BYTE_IV_".toByteArray())
                .build()

        Logan.init(config)
        //关闭调试模式
        Logan.setDebug(false)

        WLog.isInitialed = true
    }

    override fun upload(context: Application, url: String?, date: String, appId: String, unionId: String,
                        deviceId: String, buildVersion: String, appVersion: String,
                        systemVersion: String?, deviceInfo: String?,
                        sendLogCallback: ISendWlogCallback?) {
        // When disabled a short toast is shown; when enabled but not initialised nothing happens.
        // In neither case is sendLogCallback called.
        if (!isWlogEnable) {
            Toast.makeText(context, "日志功能未开启", Toast.LENGTH_SHORT).show()
            return
        }

        if (WLog.isInitialed) {
            val hms = HashMap<String, String>()
            hms.put("fileDate", date)
            hms.put("appId", appId)
            hms.put("unionId", unionId)
            hms.put("deviceId", deviceId)
            hms.put("buildVersion", buildVersion)
            hms.put("appVersion", appVersion)
            hms.put("platform", "1")
            // Missing versions and device info go out as empty strings, and platform is always 1.
            hms.put("systemVersion", systemVersion ?: "")
            hms.put("deviceInfo", deviceInfo ?: "")
            Logan.s(url, date, hms) { i, bytes ->
                sendLogCallback?.onLogSendCompleted(i, bytes)
            }
        }
    }

    override fun v(tag: String?, content: String?) {
        // Null content skips both outputs; a null tag still reaches logcat but not the file, whose
        // line needs the tag prefix.
        content?.let {
            Log.v(tag, content)
            if (tag != null) write("$tag: $content", WLogEnu.LEVEL_VERBOSE)
        }
    }

    override fun i(tag: String?, content: String?) {
        content?.let{
            Log.i(tag, content)
            if (tag != null) write("$tag: $content", WLogEnu.LEVEL_INFO)
        }
    }

    override fun d(tag: String?, content: String?) {
        content?.let{
            Log.d(tag, content)
            if (tag != null) write("$tag: $content", WLogEnu.LEVEL_DEBUG)
        }
    }

    override fun w(tag: String?, content: String?) {
        content?.let{
            Log.w(tag, content)
            if (tag != null) write("$tag: $content", WLogEnu.LEVEL_WARNING)
        }
    }

    override fun e(tag: String?, content: String?) {
        content?.let{
            Log.e(tag, content)
            if (tag != null) write("$tag: $content", WLogEnu.LEVEL_ERROR)
        }
    }

    override fun e(tag: String?, content: String?, throwable: Throwable?) {
        content?.let {
            // If getStackTraceString returns empty, the message simply ends with the line
            // separator.
            val message = content + NEW_LINE + getStackTraceString(throwable)
            Log.e(tag, message)
            if (tag != null) write("$tag: $content$NEW_LINE${getStackTraceString(throwable)}", WLogEnu.LEVEL_ERROR)
        }
    }

    override fun write(content: String?, sLevel: Int) {
        // Levels above LEVEL_DEBUG pass: info (2), warning (3) and error (4) reach the file, while
        // verbose and debug stay in logcat only.
        if (sLevel > WLogEnu.LEVEL_DEBUG && isWlogEnable && WLog.isInitialed) {
            Logan.w(content, sLevel)
        }
    }
        
    private fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }
        // No stack trace when the cause chain contains an UnknownHostException
        var t = tr
        // One UnknownHostException anywhere in the cause chain drops the whole trace, leaving e
        // with its message only.
        while (t != null) {
            if (t is UnknownHostException) {
                return ""
            }
            t = t.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
