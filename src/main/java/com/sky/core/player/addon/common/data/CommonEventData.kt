/*
 * Holds the details of one broadcast event: its times, ids, ratings, restart flag, audio and
 * subtitle language lists, and an optional link to a previous event. Callers fill the fields in
 * step by step.
 */
package com.sky.core.player.addon.common.data

data class CommonEventData(
    var beginTime: String? = null,
    var endTime: String? = null,
    var presentId: String? = null,
    var followingId: String? = null,
    var programmeRating: String? = null,
    var isRestartable: Boolean = false,
    val audioLanguages: MutableList<String> = mutableListOf(),
    val subtitleLanguages: MutableList<String> = mutableListOf(),
    var programmeStartTime: Long = 0,
    var programmeDuration: Int = 0,
    var previousEvent: CommonEventData? = null,
    var eventTimeZone: String? = null,
    var eventRating: String? = null,
    var currentEventId: String? = null,
    var nextEventId: String? = null,
    var uniqueCounter: String? = null
) {
    /**
     * Appends without checking for duplicates, so adding the same language twice lists it twice.
     */
    fun addAudioLang(audioLang: String) {
        audioLanguages.add(audioLang)
    }

    fun addSubtitleLang(subtitleLang: String) {
        subtitleLanguages.add(subtitleLang)
    }

    /**
     * Counts as valid whenever presentId is set, even if every other field is still null or
     * default.
     */
    fun isValid() = presentId != null

}
