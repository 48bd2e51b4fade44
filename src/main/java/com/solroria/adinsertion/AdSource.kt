/*
 * Describes one ad: its media URL, start time, duration and id.
 */
package com.solroria.adinsertion

import com.solroria.common.time.ReTime

interface AdSource {
    val url: String
    val startTime: ReTime
    val duration: ReTime
    val id: String
}
