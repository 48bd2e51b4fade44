package app.preauth2

/**
 *  The preauthorized state of a program.
 */
sealed class Preauthorized {
    abstract val externalAdId: String
    /** Jwt token, if any */
    abstract val jwtToken: JwtToken?
     abstract val resourceId: String
     /**
      * Built from channel id and coast, so east and west feeds are distinct keys.
      */
     abstract val channelKey: ChannelKey
     abstract val tmsId: String

    /**
     * now is in epoch milliseconds, the same unit as Date.time.
     */
    abstract fun isExpired(now: Long): Boolean
}
