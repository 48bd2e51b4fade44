/*
 * Holds the requestor, app and device identifiers, a key pair, the server URL and polling
 * settings; only activationUrl may be null.
 */
package syvalor.api

data class SyvaLorApiConfig(
    val requestorId: String,
    val publicKey: String,
    val privateKey: String,
    val appId: String,
    val serverUrl: String,
    val pollInterval: Int,
    val pollAttempts: Int,
    val activationUrl: String?,
    val deviceType: String,
    val androidIdHashCode: String
)
