/*
 * A sealed pair of next-program-start cases, each a data class holding a tmsId.
 */
package com.cylara.cpc.player.linear

sealed class NextProgramStart {
    abstract val tmsId: String
    data class BySchedule(override val tmsId: String) : NextProgramStart()
    data class ByManifest(override val tmsId: String) : NextProgramStart()
}
