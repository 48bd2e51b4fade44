/*
 * Holds whether the player was playing and its content position.
 */
package com.solroria.adinsertion

import com.solroria.common.time.ReTime

data class RestartState(val isPlaying: Boolean,
                        val contentPosition: ReTime)
