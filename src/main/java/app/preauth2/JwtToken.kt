/*
 * A token string with its issue time, which defaults to construction time.
 */
package app.preauth2

import java.util.Date

data class JwtToken(
    val value: String = "",
    val timeIssued: Date = Date()
)
