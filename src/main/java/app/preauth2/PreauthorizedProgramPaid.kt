package app.preauth2

/**
 * The preauthorized state of a paid program.
 */
data class PreauthorizedProgramPaid(
    val timestamp: Long,
    val channelId: String,

    override val resourceId: String,
    val streamAccessName: String,
    val coast: StreamAccess,
    override val tmsId: String,
    override val externalAdId: String,
    /** Jwt token, if any */
    override val jwtToken: JwtToken?
) : Preauthorized() {

    /**
     * Derived once at construction from channelId and coast.
     */
    override val channelKey = ChannelKey(channelId, coast)

    override fun isExpired(now: Long): Boolean {
        // With no token, issue time is 0, so any current time counts as expired.
        val timeIssued = jwtToken?.timeIssued?.time ?: 0L
        // two minute token lifetime, less a ten second margin
        return (now > timeIssued + 120000L - 10000L)
    }

    /** Returns true if there is an ad id and a non-blank token value */
    fun needsAuthorization(): Boolean {
        // Both an ad id and a token value must be non-blank; a null token gives false.
        return !externalAdId.isBlank() && !jwtToken?.value.isNullOrBlank()
    }
}
