/*
 * Declares the single plugin type, which hears both player and ad events.
 */
package com.cylara.cpc.player.plugin

import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener

interface PlayerPlugin : LinearPlayerListener, AdsPlaybackListener
