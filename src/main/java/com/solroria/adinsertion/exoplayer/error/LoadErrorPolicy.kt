/*
 * Error rules where a null from either method defers to ExoPlayer's default handling.
 */
package com.solroria.adinsertion.exoplayer.error

import java.io.IOException

/** Load error policy */
interface LoadErrorPolicy {
    fun getBlacklistDurationMsFor(exception: IOException): Long?
    fun getRetryDelayMsFor(exception: IOException, errorCount: Int): Long?
}
