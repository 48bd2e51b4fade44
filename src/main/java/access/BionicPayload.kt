/*
 * Groups the access request inputs, with the location held in a nested payload and the token named
 * jwtToken.
 */
package access

data class BionicPayload(
        val adobeMvpdId: String,
        val device: String,
        val alternateStream: Boolean?,
        val channelName: String,
        val location: LocationPayload,
        val freewheel: FreewheelPayload,
        val jwtToken: String
)
