/*
 * Narrows AdBreakState to states that also carry an AdInstance2.
 */
package com.cylara.app.feature.vodplayer.domain.model

sealed class AdInstanceState : AdBreakState() {
    abstract val adInstance: AdInstance2
}
