/*
 * Pairs start and end Int color values; equality compares both fields.
 */
package app.talritor

data class GradientColor(val start: Int, val end: Int)
