package com.cylara.app.feature.vodplayer.domain

/**
 * The configured watch progress interval is below its minimum and was replaced. Reported, not thrown.
 */
class VodWatchProgressWrongIntervalException(message: String) : Exception(message)
