package playback.auth.delivery

/**
 * Delivery state of a [GetAuthenticationDelivery].
 */
internal data class Delivered(

        /**
         * Whether an authentication request was delivered or not.
         */
        var requested: Boolean = false,

        /**
         * Whether the authenticated result was delivered or not.
         */
        var authenticated: Boolean = false
)
