package com.cylara.cpc.player.analytics.conviva

/**
 * The player's Conviva analytics (an ads playback and linear player listener).
 */
interface ConvivaManager
