package app.vod.input

/**
 * Sealed intermediate level so that further kinds of details can be added under it.
 */
sealed class VodInputDetailsBase : VodInputDetails()
