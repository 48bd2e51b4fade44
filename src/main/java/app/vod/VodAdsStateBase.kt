/*
 * Sealed root type with no members of its own.
 */
package app.vod

sealed class VodAdsStateBase
