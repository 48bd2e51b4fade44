/*
 * Describes the program metadata that every player analytics variant must expose, with every field
 * nullable.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * Being sealed, all subtypes must be declared in this same package and module.
 */
sealed class PlayerNielsenAnalytics {
    abstract val program: String?
    abstract val title: String?
    abstract val lengthInMs: Long?
    abstract val airDate: Date?
    abstract val isFullEpisode: Boolean?
    abstract val crossId1: String?
    abstract val crossId2: String?
    abstract val progen: String?
}
