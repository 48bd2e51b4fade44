package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.common.time.ReTime

/**
 * Contains midroll ad insertion result
 *
 * @param firstAdStartTime The start time of the first inserted ad.
 * @param breakId The ID of the ad break.
 */
internal data class MidrollInsertionResult(val firstAdStartTime: ReTime, val breakId: String)
