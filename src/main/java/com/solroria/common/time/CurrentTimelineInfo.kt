/*
 * Suspending queries for the buffered, current, duration and total-buffer times as ReTime.
 */
package com.solroria.common.time

interface CurrentTimelineInfo {

    suspend fun bufferedPosition(): ReTime

    suspend fun currentPosition(): ReTime

    suspend fun duration(): ReTime

    suspend fun totalBuffer(): ReTime
}
