/*
 * Authorization refusal with a title and description; it is compared by value.
 */
package vod.error

data class VodErrorUserNotAuthorized(val errorTitle: String, val errorDescription: String) : VodError()
