package app.prefs

/**
 * Session values; mutable ones can be reassigned by callers, the rest are read-only.
 */
interface SessionStore {
    var token: String
    var userId: String
    var email: String
    val name: String
    val avatarUrl: String
    val region: String
    val locale: String
    val deviceId: String
    var cookie: String
    val accessKey: String
}
