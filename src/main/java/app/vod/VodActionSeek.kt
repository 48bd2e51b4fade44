package app.vod

/**
 * User action to seek by an offset from the current position, in seconds (negative seeks back).
 */
data class VodActionSeek(val positionOffsetInSeconds: Int) : VodAction()
