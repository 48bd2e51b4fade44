/*
 * Contract for reading session values; token, user id, email and cookie can also be written, and
 * region is the only getter that cannot return null.
 */
package app.prefs

interface SessionStore {
    fun getToken(): String?
    fun setToken(token: String?)
    fun getUserId(): String?
    fun setUserId(value: String?)
    fun getEmail(): String?
    fun setEmail(email: String?)
    fun getName(): String?
    fun getAvatarUrl(): String?
    fun getRegion(): String
    fun getLocale(): String?
    fun getDeviceId(): String?
    fun getCookie(): String?
    fun setCookie(cookie: String?)
    fun getAccessKey(): String?
}
