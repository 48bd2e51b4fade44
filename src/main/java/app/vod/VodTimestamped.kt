/*
 * Contract for objects that expose a Long timestamp.
 */
package app.vod

interface VodTimestamped {
    val timestamp: Long
}
