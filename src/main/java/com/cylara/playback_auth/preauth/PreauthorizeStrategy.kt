/*
 * Marker interface with no members, implemented by DefaultPreauthorizeStrategy.
 */
package com.cylara.playback_auth.preauth

interface PreauthorizeStrategy
