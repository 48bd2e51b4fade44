package aep.model

/**
 * The media object of an Adobe Experience Platform media session (built by the player's AEP mapper).
 */
data class AepMediaMetadata(
    val mediaName: String,
    val mediaAdType: String,
    val channelName: String,
    val playerSdkVersion: String,
    val mediaId: String,
    val lengthMs: Long
) {
    fun durationInMs(): Long = lengthMs
}
