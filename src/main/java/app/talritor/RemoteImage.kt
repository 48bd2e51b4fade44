/*
 * Pairs an image URL string with its size; equality compares both.
 */
package app.talritor

data class RemoteImage(val url: String, val size: ImageSize)
