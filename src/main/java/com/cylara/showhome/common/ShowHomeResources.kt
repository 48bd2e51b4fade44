package com.cylara.showhome.common

/**
 * Abstraction for resource access in the ShowHome feature.
 */
interface ShowHomeResources {
}
