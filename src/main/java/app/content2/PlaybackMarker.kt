/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.content2

interface PlaybackMarker
