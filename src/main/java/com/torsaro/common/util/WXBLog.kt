package com.torsaro.common.util

import android.util.Log
import com.torsaro.common.ui.log.bean.WXBLogStrategy
import com.torsaro.log.WLog

/**
 * The app's logging facade. Each level logs only while the strategy enables it; until a strategy
 * is set every level is off. The Runnable forms run their block under the same switch.
 */
object WXBLog {

    private var strategy = WXBLogStrategy(false, false, false, false, false, false)

    /** The strategy's isWriteWLog also switches WLog's file log and upload on or off. */
    fun setStrategy(strategy: WXBLogStrategy) {
        this.strategy = strategy
        WLog.isWlogEnable = strategy.isWriteWLog
    }

    fun v(tag: String?, msg: String?) {
        if (!strategy.isVerbose) return
        if (strategy.isWriteWLog) WLog.getInstance().v(tag, msg) else if (msg != null) Log.v(tag, msg)
    }

    fun d(tag: String?, msg: String?) {
        if (!strategy.isDebug) return
        if (strategy.isWriteWLog) WLog.getInstance().d(tag, msg) else if (msg != null) Log.d(tag, msg)
    }

    fun d(block: Runnable) {
        if (strategy.isDebug) block.run()
    }

    fun i(tag: String?, msg: String?) {
        if (!strategy.isInfo) return
        if (strategy.isWriteWLog) WLog.getInstance().i(tag, msg) else if (msg != null) Log.i(tag, msg)
    }

    fun w(tag: String?, msg: String?) {
        if (!strategy.isWarn) return
        if (strategy.isWriteWLog) WLog.getInstance().w(tag, msg) else if (msg != null) Log.w(tag, msg)
    }

    fun e(tag: String?, msg: String?) {
        if (!strategy.isError) return
        if (strategy.isWriteWLog) WLog.getInstance().e(tag, msg) else if (msg != null) Log.e(tag, msg)
    }

    fun e(tag: String?, msg: String?, t: Throwable?) {
        if (!strategy.isError) return
        if (strategy.isWriteWLog) WLog.getInstance().e(tag, msg, t) else if (msg != null) Log.e(tag, msg, t)
    }

    fun e(block: Runnable) {
        if (strategy.isError) block.run()
    }
}
