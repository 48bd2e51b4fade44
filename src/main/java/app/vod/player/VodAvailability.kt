/*
 * Exposes a single yes-or-no availability check for implementers to answer.
 */
package app.vod.player

interface VodAvailability{
    fun isAvailable():Boolean
}
