/*
 * Default implementation of the memberless PreauthorizeStrategy interface; it adds nothing.
 */
package com.cylara.playback_auth.preauth

class DefaultPreauthorizeStrategy : PreauthorizeStrategy
