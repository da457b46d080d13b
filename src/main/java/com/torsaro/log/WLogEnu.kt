/*
 * Defines five int log levels, with an IntDef check limiting annotated parameters to them; higher
 * numbers mean more severe, and WLog.write relies on that order.
 */
package com.torsaro.log

import androidx.annotation.IntDef

 @Retention(AnnotationRetention.SOURCE)
 @IntDef(
     WLogEnu.LEVEL_VERBOSE
     , WLogEnu.LEVEL_DEBUG
     , WLogEnu.LEVEL_WARNING
     , WLogEnu.LEVEL_ERROR
     , WLogEnu.LEVEL_INFO
 )
annotation class WLogEnu {
    companion object {

        const val LEVEL_VERBOSE = 0
        const val LEVEL_DEBUG = 1
        const val LEVEL_INFO = 2
        const val LEVEL_WARNING = 3
        const val LEVEL_ERROR = 4
    }
}
