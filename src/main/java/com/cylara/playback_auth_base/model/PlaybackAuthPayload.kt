package com.cylara.playback_auth_base.model

data class PlaybackAuthPayload(
    val channelId: String,
    val resourceId: String,
    val tmsId: String,
    val title: String,
    val guid: String,
    private val rating: String?,
    val streamAccessName: String?,
    val isFullEpisode: Boolean,
    val locked: Boolean,
    val location: Any?,
    val ignoreGeoFailure: Boolean,
    val isAuthorizingNewProgram: Boolean,
    val failoverStreamOnRetry: Boolean,
    val pid: String?,
    val contentType: String?,
    val regionEntitlementId: String?,
    val programmingType: ProgrammingType
) {
    // The Universo channel uses "uvso" as its resource name
    private val channelResourceName: String = if (channelId == "nbcuniverso") "uvso" else resourceId

    /**
     * The "nbc" and "telemundo" channels use tmsId as is; otherwise, for example "uvso" and
     * "EP123" give "uvso_Live_EP123". Empty parts give "".
     */
    val streamId = when {
        channelId == "nbc" || channelId == "telemundo" ->
            tmsId

        channelResourceName.isNotEmpty() && tmsId.isNotEmpty() ->
            "${channelResourceName}_Live_$tmsId"

        else -> ""
    }

    /**
     * The fallback runs when rating is null, empty or whitespace only.
     */
    // The names the playback auth controller reads these fields under
    val eventId: String get() = guid
    val geoEventId: String? get() = regionEntitlementId
    val ignoreFailure: Boolean get() = ignoreGeoFailure
    val primaryBypassEnabled: Boolean get() = isAuthorizingNewProgram
    val tertiaryBypassEnabled: Boolean get() = failoverStreamOnRetry

    fun getRatingOrElse(block: () -> String): String {
        return if (rating.isNullOrBlank()) {
           block()
        } else rating
    }
}
