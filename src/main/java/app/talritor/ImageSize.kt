/*
 * Width, height and ratio are held independently; nothing checks that ratio equals width over
 * height.
 */
package app.talritor

data class ImageSize(val width: Int, val height: Int, val ratio: Float)
