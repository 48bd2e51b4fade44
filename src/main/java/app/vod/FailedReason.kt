/*
 * Sealed base for failure reasons, so when expressions over it can be exhaustive.
 */
package app.vod

sealed class FailedReason
