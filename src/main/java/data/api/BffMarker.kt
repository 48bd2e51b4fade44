/*
 * Declares an empty marker interface with no members that types can implement to be tagged.
 */
package data.api

interface BffMarker
