package com.cylara.cpc.player.analytics.mparticle

/**
 * The player's mParticle ad analytics (an ads playback listener).
 */
interface MParticleManager
