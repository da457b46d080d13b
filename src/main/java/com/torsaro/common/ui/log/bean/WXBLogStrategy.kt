package com.torsaro.common.ui.log.bean

/**
 * Which levels WXBLog lets through (verbose, debug, info, warn, error), and whether the lines go
 * through WLog, which also writes info and above to its log files, instead of logcat alone.
 */
class WXBLogStrategy(
    val isVerbose: Boolean,
    val isDebug: Boolean,
    val isInfo: Boolean,
    val isWarn: Boolean,
    val isError: Boolean,
    val isWriteWLog: Boolean
)
