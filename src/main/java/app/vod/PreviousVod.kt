/*
 * The sealed root type for the previous-VOD value, extended here by PreviousVodNone.
 */
package app.vod

sealed class PreviousVod
