// Stand-in for the UMeng analytics module: the UMeng SDK is not available to this build, so this
// object initialises nothing and sends no analytics.
package com.torsaro.weibao.lib_base.umeng

import android.content.Context

/**
 * Analytics module; MyApp calls preInit at start.
 */
object UMengModule {

    /** Would pre-initialise the analytics SDK; without the SDK there is nothing to do. */
    @Suppress("UNUSED_PARAMETER")
    fun preInit(context: Context) {
    }
}
