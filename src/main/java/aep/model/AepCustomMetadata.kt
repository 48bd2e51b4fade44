package aep.model

/**
 * The custom (context data) metadata of an Adobe Experience Platform media session.
 */
data class AepCustomMetadata(
    val durationMs: String,
    val videoPlatform: String,
    val videoNiche: String,
    val videoApp: String,
    val program: String,
    val title: String,
    val videoStatus: String,
    val videoInitiate: String,
    val videoFinish: String?,
    val timeMinute: String,
    val timeHours: String,
    val dayOfWeek: String,
    val date: String,
    val dayPart: String,
    val tvAirDate: String,
    val seasonNo: String,
    val episodeNo: String,
    val channelNameCallsign: String,
    val cablePackageProvider: String,
    val playerName: String,
    val mpx_custom1: String,
    val mpx_custom2: String,
    val clipCategory: String,
    val tmsId: String,
    val screenMode: String,
    val contentAdvertiseId: String,
    val sourceCast: String,
    val drmType: String,
    val language: String,
    val league: String,
    val mvpdId: String,
    val epgChannelId: String,
    val researchTitle: String,
    val sport: String
) {
    /** The fields as context data, null values left out. */
    fun toMap(): Map<String, String> = linkedMapOf(
        "durationMs" to durationMs, "videoPlatform" to videoPlatform, "videoNiche" to videoNiche,
        "videoApp" to videoApp, "program" to program, "title" to title, "videoStatus" to videoStatus,
        "videoInitiate" to videoInitiate, "videoFinish" to videoFinish, "timeMinute" to timeMinute,
        "timeHours" to timeHours, "dayOfWeek" to dayOfWeek, "date" to date, "dayPart" to dayPart,
        "tvAirDate" to tvAirDate, "seasonNo" to seasonNo, "episodeNo" to episodeNo,
        "channelNameCallsign" to channelNameCallsign, "cablePackageProvider" to cablePackageProvider,
        "playerName" to playerName, "mpx_custom1" to mpx_custom1, "mpx_custom2" to mpx_custom2,
        "clipCategory" to clipCategory, "tmsId" to tmsId, "screenMode" to screenMode,
        "contentAdvertiseId" to contentAdvertiseId, "sourceCast" to sourceCast, "drmType" to drmType,
        "language" to language, "league" to league, "mvpdId" to mvpdId, "epgChannelId" to epgChannelId,
        "researchTitle" to researchTitle, "sport" to sport
    ).filterValues { it != null }.mapValues { it.value!! }
}
