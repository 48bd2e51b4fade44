/*
 * Pairs viewed IDs with a millisecond timestamp; isNotExpired truncates elapsed time to whole
 * minutes, so 119 seconds counts as 1.
 */
package com.solroria.main.model

import java.util.concurrent.TimeUnit

data class CacheUserModel(
    val currentTime: Long,
    val alreadyViewedIds: Set<String>
) {
    fun isNotExpired(cachExpirationTime: Int): Boolean {
        val difference: Long = System.currentTimeMillis() - currentTime
        val xMinutes = TimeUnit.MILLISECONDS.toMinutes(difference)
        return xMinutes <= cachExpirationTime
    }
}
